/*
 * One payable option: amount, list id, service name, tag, and a selection flag.
 */
package me.ixrora.digitalnikiosk.data

data class EDelivery(
    val amount: Int,
    val serviceListId: String,
    val service: String = "edelivery",
    val serviceTag: String = "ZEKO",
    val selected: Boolean = false
)

/*
 * Holds one string under each of the keys en and me.
 */
package me.ixrora.digitalnikiosk.data

data class Text(
    val en: String,
    val me: String
)

/*
 * Gson maps the JSON keys "Amount" and "Text" onto values and messages.
 */
package me.ixrora.digitalnikiosk.data

import com.google.gson.annotations.SerializedName

data class Donate(
    @SerializedName(value = "Amount") val values: List<Int>,
    @SerializedName(value = "Text") val messages: Text)

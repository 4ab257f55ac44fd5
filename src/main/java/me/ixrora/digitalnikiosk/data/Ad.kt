/*
 * Plain holder of five optional strings, each null by default.
 */
package me.ixrora.digitalnikiosk.data

class Ad(
    val bin: String? = null,
    val text: String? = null,
    val sponsorImg: String? = null,
    val linkAd: String? = null,
    val sponsorBanner: String? = null
)

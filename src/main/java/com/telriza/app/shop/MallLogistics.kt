/*
 * Shipping record of carrier, tracking number and time, all defaulting to empty strings.
 */
package com.telriza.app.shop

data class MallLogistics(
    val company: String = "",
    val no: String = "",
    val time: String = ""
)

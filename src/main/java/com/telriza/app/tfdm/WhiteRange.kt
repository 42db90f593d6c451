/*
 * Ties a white name to an integer centimetre range running from loCm to hiCm.
 */
package com.telriza.app.tfdm

data class WhiteRange(
    val white: String,
    val loCm: Int,
    val hiCm: Int,
)

/*
 * Immutable entry pairing one direction with its gua, star and good-or-bad flag.
 */
package com.telriza.app.liqi

data class BazhaiDir8(
    val gua: String,
    val dir: String,
    val star: String,
    val good: Boolean
)

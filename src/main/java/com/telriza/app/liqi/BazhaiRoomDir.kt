/*
 * Immutable entry linking one direction character to its gua, star and good-or-bad flag.
 */
package com.telriza.app.liqi

data class BazhaiRoomDir(
    val char: String,
    val gua: String,
    val star: String,
    val good: Boolean
)

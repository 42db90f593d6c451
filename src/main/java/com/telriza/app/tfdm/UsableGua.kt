/*
 * Groups a star Verdict, an integer loCm to hiCm range and its WhiteRange list.
 */
package com.telriza.app.tfdm

data class UsableGua(
    val star: Verdict,
    val loCm: Int,
    val hiCm: Int,
    val whites: List<WhiteRange>,
)

/*
 * One element of SanliaoJiangxing.peaks: five strings, all defaulting to empty.
 */
package com.telriza.app.liqi

data class SanliaoJiangxingPeak(
    val zi: String = "",
    val shuangshan: String = "",
    val star: String = "",
    val jx: String = "",
    val verse: String = ""
)

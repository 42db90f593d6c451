/*
 * Immutable record of three strings plus a peak list, empty by default.
 */
package com.telriza.app.liqi

data class SanliaoJiangxing(
    val zuoshan: String = "",
    val qiZhi: String = "",
    val qiShuangshan: String = "",
    val peaks: List<SanliaoJiangxingPeak> = emptyList()
)

package com.telriza.app.liqi

/**
 * 三料灶口对应（单条）。
 */
data class SanliaoZaokouItem(
    val id: Int = 0,
    val kjmc: String = "",
    val mbjx: String = "",
    val mbjg: String = "",
)

package com.telriza.app.luopanapi

/** 三传中的一传 */
data class PaipanDlrChuan(
    val ganzhi: String = "",
    val liuqing: String = "",
    val jiang: String = "",
    val empty: Boolean = false,
)

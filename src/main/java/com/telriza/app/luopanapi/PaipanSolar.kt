package com.telriza.app.luopanapi

/** 阳历时间。 */
data class PaipanSolar(
    val y: Int = 0,
    val m: Int = 0,
    val d: Int = 0,
    val h: Int = 0,
    val i: Int = 0,
    val text: String = "",
    val week: String = "",
)

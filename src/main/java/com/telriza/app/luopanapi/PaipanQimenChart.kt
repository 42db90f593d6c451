package com.telriza.app.luopanapi

/** 奇门排盘：头部 + 盘面 */
data class PaipanQimenChart(
    val header: QimenHeader? = null,
    val pan: QimenPan? = null,
)

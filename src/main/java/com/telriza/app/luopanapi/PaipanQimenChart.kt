package com.telriza.app.luopanapi

import com.telriza.app.luopanapi.PaipanQimenHeader as QimenHeader
import com.telriza.app.luopanapi.PaipanQimenPan as QimenPan

/** 奇门排盘：头部 + 盘面 */
data class PaipanQimenChart(
    val header: QimenHeader? = null,
    val pan: QimenPan? = null,
)

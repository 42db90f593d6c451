package com.telriza.app.ui2

import gnss.RtkFixState

/**
 * 一次固定观测抓取的结果快照。
 */
internal data class CapturedFix(
    val lat: Double,
    val lon: Double,
    val alt: Double?,
    val quality: RtkFixState,
    val satellites: Int?,
    val hdop: Double?,
)

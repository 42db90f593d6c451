package com.telriza.app.screens

// 内部数据结构 ─────────────────────────────────────────────────────

data class CapturedFix(
    val lat: Double,
    val lon: Double,
    val alt: Double?,
    val quality: gnss.RtkFixState,
    val satellites: Int?,
    val hdop: Double?,
)

package com.telriza.app.luopanapi

// ─── 排盘 ─────────────────────────────────────────────────────────────────────
data class PaipanXkRingItem(
    val name: String = "",
    val side: String = ""
)

package com.telriza.app.dianji

/** 一卷：目录页按卷分组列出篇目（离线数据由 GroupedListBuilder 组卷）。 */
data class DjVolume(
    val id: Int = 0,
    val index: Int = 0,
    val label: String = "",
    val title: String = "",
    val pieceCount: Int = 0,
    val pieces: List<DjPiece> = emptyList(),
)

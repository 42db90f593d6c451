package com.telriza.app.screens

import com.telriza.app.liqi.SanliaoOutcome

/** 房間標籤、方位字與對應結果。 */
data class IndoorSanliaoSection(
    val roomLabel: String,
    val fangweiChar: String,
    val state: SanliaoOutcome?,
)

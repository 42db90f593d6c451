package com.telriza.app.liqi

/** 单个水位条目（类型与字）。 */
data class SanliaoWater(
    val type: String,
    val zi: String,
)

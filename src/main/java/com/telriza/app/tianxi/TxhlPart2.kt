package com.telriza.app.tianxi

/** 各宫神煞与 24 山数据。 */
data class TxhlPart2(
    val palaces: List<TxhlPalace> = emptyList(),
    val shan24: Map<String, TxhlShan> = emptyMap(),
)

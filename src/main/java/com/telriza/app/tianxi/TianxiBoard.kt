package com.telriza.app.tianxi

/** 一宫：所飞之星或所值神煞，是否吉，是否标红。 */
data class Sector(
    val star: String,
    val good: Boolean,
    val starRed: Boolean,
)

/**
 * 流年天禧九星三元图：中宫与八宫飞星、八宫神煞、二十四山天喜红鸾标记。八宫按 BAGUA8 排，二十四山按 MT24 排；
 * 天喜、红鸾的山位以 MT24 的索引记。
 */
data class TianxiBoard(
    val year: Int,
    val yearText: String,
    val ganzhiText: String,
    val center9: String,
    val fly8: List<Sector>,
    val shen8: List<Sector>,
    val shan24: List<String>,
    val shan24Tag: List<TxhlShan>,
    val tianxiMtGlobal: Int,
    val hongluanMtGlobal: Int,
    val tianxiMtLocal: Int,
    val hongluanMtLocal: Int,
    val tianxiDizhi: String,
    val hongluanDizhi: String,
)

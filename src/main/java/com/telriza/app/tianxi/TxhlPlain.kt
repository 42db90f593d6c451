package com.telriza.app.tianxi

/**
 * 解密后的滚盘珠数据：
 *
 * - `part1.tianxi.dizhi`/`part1.hongluan.dizhi`：天喜/红鸾所在地支。
 * - `part2.palaces[]`：各宫对象（gua + shensha + tag + sanshan[]）。
 * - `part2.shan24`：按山名取的 24 山对象。
 */
data class TxhlPlain(
    val year: Int = 0,
    val ganzhi: String = "",
    val tiangan: String = "",
    val dizhi: String = "",
    val wuhudun: String = "",
    val part1: TxhlPart1? = null,
    val part2: TxhlPart2? = null,
)

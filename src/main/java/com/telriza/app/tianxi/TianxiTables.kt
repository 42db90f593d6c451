package com.telriza.app.tianxi

/**
 * Provides baseline lookup tables for palace-star-gua derivation.
 */

/** Chinese numeral mapping for 0..9 (index = value). */
private const val CNUM = "〇一二三四五六七八九"

/** Convert a non-negative integer to concatenated Chinese numerals (e.g., 1864 -> 一八六四). */
fun toChineseNumber(n: Int): String = n.toString().map { CNUM[it - '0'] }.joinToString("")

/** Twenty-four mountains ring: index 0..23 → [壬,子,癸,丑,艮,寅,甲,卯,乙,辰,巽,巳,丙,午,丁,未,坤,申,庚,酉,辛,戌,乾,亥] */
val MT24: List<String> = listOf(
    "壬", "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳",
    "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥"
)

/** Twelve branches in order: [子,丑,寅,卯,辰,巳,午,未,申,酉,戌,亥] */
val BRANCH12: List<String> = listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

/** Three yuan names: 上元/中元/下元. */
private val YUAN3: List<String> = listOf("上元", "中元", "下元")

/** Base eight gua (卦). */
val BAGUA8: List<String> = listOf("离", "坤", "兑", "乾", "坎", "艮", "震", "巽")

/** Gua → 紫白 key (九星映射). */
val GUA_TO_ZIBAI_KEY: Map<String, String> = mapOf(
    "离" to "九离",
    "坤" to "二坤",
    "兑" to "七兑",
    "乾" to "六乾",
    "坎" to "一坎",
    "艮" to "八艮",
    "震" to "三震",
    "巽" to "四巽",
)

/** 九星 → 数字映射. */
val STAR_NUM: Map<String, Int> = mapOf(
    "一白" to 1, "二黑" to 2, "三碧" to 3, "四绿" to 4, "五黄" to 5,
    "六白" to 6, "七赤" to 7, "八白" to 8, "九紫" to 9
)

/** 吉星集合. */
private val AUS_STARS = setOf(1, 8, 9)

/** 凶星集合. */
private val BAD_STARS = setOf(2, 3, 5, 7)

/** 判断是否吉星（一白/八白/九紫） */
fun isAusStar(lucky: String): Boolean = STAR_NUM[lucky]?.let { it in AUS_STARS } == true

/** 判断是否凶星（二黑/三碧/五黄/七赤） */
fun isBadStar(lucky: String): Boolean = STAR_NUM[lucky]?.let { it in BAD_STARS } == true

/**
 * 将 (坐,向) 或其他代表方向索引映射到八向：正北/东北/正东/东南/正南/西南/正西/西北。
 * @param seatIndex24 1..24 坐向索引
 */
fun getDirection(seatIndex24: Int): String {
    // Adding 540 shifts by 180° mod 360 and keeps the sum non-negative. Index 1 → 180 → 正北, index
    // 7 → 270 → 正东, index 13 → 0 → 正南.
    val angle = ((seatIndex24 - 1) * 15 + 540) % 360
    // The distance is measured around the circle. Angles are multiples of 15 and targets multiples
    // of 45, so the nearest target is 0 or 15 away and there are no ties.
    return listOf(
        0 to "正南", 45 to "西南", 90 to "正西", 135 to "西北",
        180 to "正北", 225 to "东北", 270 to "正东", 315 to "东南"
    ).minBy { (k, _) -> kotlin.math.min(kotlin.math.abs(angle - k), 360 - kotlin.math.abs(angle - k)) }.second
}

/**
 * 三元归属（可用于“上元建向/中元建向/下元建向”类型判断）。
 * @param anchorYear 年份锚点
 * 规则：自 1864 年起每 60 年为一元，按 上元→中元→下元 循环。
 */
fun getYuan(anchorYear: Int): String {
    // floorDiv and the +3 keep years before 1864 in the cycle. 2024 → 2 → 下元, 1924 → 1 → 中元, 1863
    // → -1 → 2 → 下元.
    val idx = ((Math.floorDiv(anchorYear - 1864, 60)) % 3 + 3) % 3
    return YUAN3[idx]
}

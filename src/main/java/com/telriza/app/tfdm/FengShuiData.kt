/*
 * Holds fixed lookup tables for nine-star feng shui reckoning in one singleton, built once and
 * never changed. Star and white names appear both in the ordered cycles and as keys of the
 * element, luck and full-name maps. guaByMountain turns a mountain into one of eight palace gua,
 * and that gua then keys the four tianfu and dimu start maps.
 */
package com.telriza.app.tfdm

/** 飞星九宫静态知识。 */
object FengShuiData {

    /** 禽星次序环。 */
    val starCycle: List<String> =
        listOf("贪", "巨", "禄", "文", "廉", "武", "破", "辅", "弼")

    /** 紫白次序环。 */
    val whiteCycle: List<String> =
        listOf("一白", "二黑", "三碧", "四绿", "五黄", "六白", "七赤", "八白", "九紫")

    /**
     * Keys are exactly the nine one-character entries of starCycle, so any cycle entry finds its
     * full name.
     */
    val starFull: Map<String, String> = mapOf(
        "贪" to "贪狼", "巨" to "巨门", "禄" to "禄存",
        "文" to "文曲", "廉" to "廉贞", "武" to "武曲",
        "破" to "破军", "辅" to "左辅", "弼" to "右弼",
    )

    /**
     * Several stars share an element (巜 and 禄 are both 土), so this map cannot be inverted to find
     * a star.
     */
    val starElement: Map<String, String> = mapOf(
        "贪" to "木", "巨" to "土", "禄" to "土", "文" to "水", "廉" to "火",
        "武" to "金", "破" to "金", "辅" to "水", "弼" to "水",
    )

    /** 好星 = 贪/巨/武/辅/弼；中星 = 文；恶星 = 禄/廉/破。 */
    val starLuck: Map<String, Grade> = mapOf(
        "贪" to Grade.GOOD, "巨" to Grade.GOOD, "武" to Grade.GOOD,
        "辅" to Grade.GOOD, "弼" to Grade.GOOD,
        "文" to Grade.ZHONG,
        "禄" to Grade.BAD, "廉" to Grade.BAD, "破" to Grade.BAD,
    )

    /**
     * Keys match the nine whiteCycle entries exactly, in the same order.
     */
    val whiteElement: Map<String, String> = mapOf(
        "一白" to "水", "二黑" to "土", "三碧" to "木", "四绿" to "木",
        "五黄" to "土", "六白" to "金", "七赤" to "金", "八白" to "土", "九紫" to "火",
    )

    /** 吉白 = 一/六/八/九；凶白 = 余。 */
    val whiteGood: Set<String> = setOf("一白", "六白", "八白", "九紫")

    /** 山 → 宫卦。 */
    val guaByMountain: Map<String, String> = mapOf(
        "乾" to "乾", "甲" to "乾", "壬" to "离", "寅" to "离", "午" to "离",
        "戌" to "离", "离" to "离", "酉" to "兑", "丁" to "兑", "巳" to "兑",
        "丑" to "兑", "兑" to "兑", "卯" to "震", "庚" to "震", "亥" to "震",
        "未" to "震", "震" to "震", "巽" to "巽", "辛" to "巽", "艮" to "艮",
        "丙" to "艮", "子" to "坎", "癸" to "坎", "申" to "坎", "辰" to "坎",
        "坎" to "坎", "坤" to "坤", "乙" to "坤",
    )

    // 天父起星，键为宫卦。
    val tianfuStartStar: Map<String, String> = mapOf(
        "乾" to "弼", "离" to "破", "兑" to "贪", "震" to "巨",
        "巽" to "廉", "艮" to "武", "坎" to "文", "坤" to "禄",
    )
    // 地母起星，键为宫卦。
    val dimuStartStar: Map<String, String> = mapOf(
        "艮" to "贪", "巽" to "巨", "乾" to "禄", "离" to "文",
        "震" to "廉", "兑" to "武", "坎" to "破", "坤" to "弼",
    )
    /**
     * The eight values are distinct whiteCycle entries, and 一白 is never a start here.
     */
    val tianfuStartWhite: Map<String, String> = mapOf(
        "乾" to "四绿", "离" to "八白", "兑" to "九紫", "震" to "七赤",
        "巽" to "五黄", "艮" to "六白", "坎" to "二黑", "坤" to "三碧",
    )
    /**
     * The eight values are distinct whiteCycle entries, and 九紫 is never a start here.
     */
    val dimuStartWhite: Map<String, String> = mapOf(
        "乾" to "一白", "离" to "二黑", "兑" to "四绿", "震" to "三碧",
        "巽" to "七赤", "艮" to "八白", "坎" to "六白", "坤" to "五黄",
    )

    /**
     * For example, Facing("子", "午") describes as "子山午向".
     */
    data class Facing(val sit: String, val face: String) {
        fun describe(): String {
            // 输出格式为 "<sit>山<face>向"。
            return "${sit}山${face}向"
        }
    }
    /**
     * There are 24 entries, and the second twelve swap the first twelve: index 1 is 子/午 and index
     * 13 is 午/子.
     */
    val facings: List<Facing> = listOf(
        Facing("壬", "丙"), Facing("子", "午"), Facing("癸", "丁"), Facing("丑", "未"),
        Facing("艮", "坤"), Facing("寅", "申"), Facing("甲", "庚"), Facing("卯", "酉"),
        Facing("乙", "辛"), Facing("辰", "戌"), Facing("巽", "乾"), Facing("巳", "亥"),
        Facing("丙", "壬"), Facing("午", "子"), Facing("丁", "癸"), Facing("未", "丑"),
        Facing("坤", "艮"), Facing("申", "寅"), Facing("庚", "甲"), Facing("酉", "卯"),
        Facing("辛", "乙"), Facing("戌", "辰"), Facing("乾", "巽"), Facing("亥", "巳"),
    )

    /**
     * The first four lines name the same gua-to-star pairs as tianfuStartStar, in the same order.
     */
    val canonTianfu: List<String> = listOf(
        "乾弼离破军，", "兑贪震巨门，", "巽廉艮武曲，", "坎文坤禄存。",
        "营宅论高低，", "九星次第分。",
    )
    /**
     * The first four lines name the same gua-to-star pairs as dimuStartStar, in the same order.
     */
    val canonDimu: List<String> = listOf(
        "艮贪巽巨门，", "乾禄离起文，", "震廉兑武曲，", "坎破坤弼尊。",
        "深宽从地母，", "乾父不同论。",
    )

    private val BAGUA_CHARS: Set<String> = setOf("乾", "离", "兑", "震", "巽", "艮", "坎", "坤")
}

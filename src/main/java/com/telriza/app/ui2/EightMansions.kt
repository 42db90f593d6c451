/*
 * Local Eight Mansions computation with no outside calls. computeResult turns a birth year and
 * gender into a gua number and gua, then looks up its direction, element and group in META.
 * buildDirections takes a gua name and assigns a star to each of the eight directions by rotating
 * ORDER against that gua's FORMULA row. The stem-branch, nayin and zodiac helpers each cycle on
 * the year offset by 4.
 */
package com.telriza.app.ui2

/**
 * 八宅游年，纯本地算法。
 */
object EightMansions {

    /**
     * good is true when star is in GOOD.
     */
    data class Dir8(val gua: String, val dir: String, val star: String, val good: Boolean)
    /**
     * n holds the year remainder m, and number holds the gua number.
     */
    data class Result(
        val year: Int, val male: Boolean, val n: Int, val number: Int,
        val gua: String, val group: String, val dir: String, val element: String,
    )

    private val GUA_BY_NUM = mapOf(1 to "坎", 2 to "坤", 3 to "震", 4 to "巽", 6 to "乾", 7 to "兑", 8 to "艮", 9 to "离")

    // 卦 → (方位, 五行, 东四/西四)
    private val META = mapOf(
        "坎" to Triple("正北", "水", "东四"),
        "艮" to Triple("东北", "土", "西四"),
        "震" to Triple("正东", "木", "东四"),
        "巽" to Triple("东南", "木", "东四"),
        "离" to Triple("正南", "火", "东四"),
        "坤" to Triple("西南", "土", "西四"),
        "兑" to Triple("正西", "金", "西四"),
        "乾" to Triple("西北", "金", "西四"),
    )
    private val ORDER = listOf("坎", "艮", "震", "巽", "离", "坤", "兑", "乾")
    private val FORMULA = mapOf(
        "坎" to listOf("五鬼", "天医", "生气", "延年", "绝命", "祸害", "六煞"),
        "艮" to listOf("六煞", "绝命", "祸害", "生气", "延年", "天医", "五鬼"),
        "震" to listOf("延年", "生气", "祸害", "绝命", "五鬼", "天医", "六煞"),
        "巽" to listOf("天医", "五鬼", "六煞", "祸害", "生气", "绝命", "延年"),
        "离" to listOf("六煞", "五鬼", "绝命", "延年", "祸害", "生气", "天医"),
        "坤" to listOf("天医", "延年", "绝命", "生气", "祸害", "五鬼", "六煞"),
        "兑" to listOf("生气", "祸害", "延年", "绝命", "六煞", "五鬼", "天医"),
        "乾" to listOf("六煞", "天医", "五鬼", "祸害", "绝命", "延年", "生气"),
    )
    private val GOOD = setOf("生气", "延年", "天医", "伏位")

    /** 八宅命卦：年份与性别→命卦 */
    fun computeResult(year: Int, male: Boolean): Result {
        /**
         * Adding 9 before the second modulo keeps negative years in 1..9. For 1990, m is 1; a male
         * then gets t=10 and number 1 (坎), while a female gets t=5 and number 5 (艮).
         */
        val m = ((year - 1) % 9 + 9) % 9 + 1  // 年份取余 1..9
        val t = if (male) 11 - m else m + 4    // 男逆女顺
        val n = ((t - 1) % 9 + 9) % 9 + 1      // 命卦数 1..9，5 按性别另取
        /**
         * GUA_BY_NUM has no key 5, so 5 is settled by gender here; every other value of n is in
         * 1..9 and present in the map.
         */
        val gua = if (n == 5) if (male) "坤" else "艮" else GUA_BY_NUM.getValue(n)
        val (dir, el, groupBase) = META.getValue(gua)
        val group = groupBase + "命"
        return Result(year, male, m, n, gua, group, dir, el)
    }

    fun buildDirections(mingGua: String): List<Dir8> {
        val p = ORDER.indexOf(mingGua)
        // An unknown gua name yields an empty list.
        if (p < 0) return emptyList()
        val r = FORMULA.getValue(mingGua)
        val star = mutableMapOf(mingGua to "伏位")
        // The i-th gua after the ming gua in ORDER, wrapping around, gets r[i-1]; for 坎, 艮 gets 五鬼
        // and 乾 gets 六煞.
        for (i in 1 until 8) star[ORDER[(p + i) % 8]] = r[i - 1]
        return ORDER.map { g -> Dir8(g, META.getValue(g).first, star.getValue(g), GOOD.contains(star.getValue(g))) }
    }

    // 天干、地支、生肖、纳音
    private val GAN = listOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    private val ZHI = listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
    private val SX = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    private val NAYIN = listOf(
        "海中金", "炉中火", "大林木", "路旁土", "剑锋金",
        "山头火", "涧下水", "城头土", "白蜡金", "杨柳木",
        "泉中水", "屋上土", "霹雳火", "松柏木", "长流水",
        "沙中金", "山下火", "平地木", "壁上土", "金箔金",
        "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木",
        "大溪水", "沙中土", "天上火", "石榴木", "大海水",
    )

    /** 干支年：supaYear→60甲子 */
    fun getGanZhi(supaYear: Int): String {
        // For 1984, both remainders are 0, giving 甲子.
        val r = ((supaYear - 4) % 10 + 10) % 10
        val r2 = ((supaYear - 4) % 12 + 12) % 12
        return "${GAN[r]}${ZHI[r2]}"
    }

    /** 纳音：每两个甲子年共用一个 */
    fun getNayin(supaYear: Int): String {
        val g = ((supaYear - 4) % 60 + 60) % 60
        // Two consecutive years share one entry, so g/2 falls in 0..29; for example, 1984 and 1985
        // both map to 海中金.
        return NAYIN[g / 2]
    }

    /** 生肖 */
    fun getZodiac(supaYear: Int): String {
        val g = ((supaYear - 4) % 12 + 12) % 12
        return SX[g]
    }

}

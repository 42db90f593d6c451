/*
 * Computes Eight Mansions data from a birth year: `buildResult` reduces the year and sex to a gua
 * number and looks up its direction, element and group. `directions` turns a gua into the star for
 * each of the eight directions. `ganZhi`, `naYin` and `zodiac` derive sexagenary labels from the
 * same year offset.
 */
package com.telriza.app.screens

object EightMansionCalc {
    /**
     * `toString` prints under the label "Result".
     */
    data class GuaResult(val year: Int, val male: Boolean, val n: Int, val number: Int, val gua: String, val group: String, val dir: String, val element: String) {
        override fun toString(): String =
            "Result(year=$year, male=$male, n=$n, number=$number, gua=$gua, group=$group, dir=$dir, element=$element)"
    }

    data class DirectionStar(val gua: String, val dir: String, val star: String, val good: Boolean) {
        /**
         * Prints under the label "Dir8".
         */
        override fun toString(): String = "Dir8(gua=$gua, dir=$dir, star=$star, good=$good)"
    }

    private val GUA_BY_NUM = mapOf(1 to "坎", 2 to "坤", 3 to "震", 4 to "巽", 6 to "乾", 7 to "兑", 8 to "艮", 9 to "离")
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
    /**
     * Clockwise direction order; `directions` walks it cyclically and returns results in this
     * order.
     */
    private val ORDER = listOf("坎", "艮", "震", "巽", "离", "坤", "兑", "乾")
    /**
     * Seven stars per gua, assigned to the next seven entries of `ORDER` after that gua.
     */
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
    /**
     * Includes 伏位, which `directions` gives only to the gua's own direction.
     */
    private val GOOD = setOf("生气", "延年", "天医", "伏位")

    // 按出生年与性别推算命卦数，5 按性别寄坤或艮
    fun buildResult(y: Int, male: Boolean): GuaResult {
        // Folds any year, negatives too, into 1..9; for 1990, 1989 % 9 = 0, so n = 1.
        val n = ((y - 1) % 9 + 9) % 9 + 1
        // For n = 1 this gives a male number of (19-1)%9+1 = 1 (坎) and a female number of
        // (0+4+9)%9+1 = 5.
        val number = if (male) (11 - n - 1 + 9) % 9 + 1 else (n - 1 + 5 - 1 + 9) % 9 + 1
        // Number 5 has no gua of its own, so 1990 female becomes 艮.
        val gua = if (number == 5) (if (male) "坤" else "艮") else GUA_BY_NUM.getValue(number)
        val (dir, element, group) = META.getValue(gua)
        return GuaResult(y, male, n, number, gua, "${group}命", dir, element)
    }

    fun directions(gua: String): List<DirectionStar> {
        val startIdx = ORDER.indexOf(gua)
        // An unknown gua yields an empty list.
        if (startIdx < 0) return emptyList()
        val names = FORMULA.getValue(gua)
        val star = hashMapOf(gua to "伏位")
        // For 坎 (index 0): 艮 gets 五鬼, 震 gets 天医, and so on through 乾, which gets 六煞.
        for (i in 1..7) star[ORDER[(startIdx + i) % 8]] = names[i - 1]
        return ORDER.map { DirectionStar(it, META.getValue(it).first, star.getValue(it), star.getValue(it) in GOOD) }
    }

    private val gan = listOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    private val zhi = listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
    private val zodiacs = listOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    private val nayin = listOf(
        "海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土",
        "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金",
        "山下火", "平地木", "壁上土", "金箔金", "覆灯火", "天河水", "大驿土", "钗钏金",
        "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水",
    )

    /**
     * Year 1984 gives i = 1980, gan 0 and zhi 0, so 甲子; the added modulus keeps indexes valid for
     * years below 4.
     */
    fun ganZhi(year: Int): String {
        val i = year - 4
        val g = ((i % 10) + 10) % 10
        val z = ((i % 12) + 12) % 12
        return "${gan[g]}${zhi[z]}"
    }

    fun naYin(year: Int): String {
        // Each nayin covers two consecutive cycle years: 1984 maps to 海中金 and 1986 to 炉中火.
        val idx = ((((year - 4) % 60) + 60) % 60) / 2
        return nayin[idx]
    }

    /**
     * Uses the same offset as the branch in `ganZhi`, so 1984 gives 鼠.
     */
    fun zodiac(year: Int): String = zodiacs[((year - 4) % 12 + 12) % 12]
}

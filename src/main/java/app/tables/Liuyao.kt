/*
 * Maps a degree to one of 384 line slots of 0.9375° each, six per hexagram in DataTables.gua, and
 * flips that line in the hexagram's six-value pattern. Within 0.3° of a slot boundary inside the
 * same hexagram, the neighbouring line flips too. The flipped pattern names the changed hexagram
 * through nameByBin, its two halves become XIANG numbers, and pairVerdict turns that pair into
 * text.
 */
package app.tables

/** 六爻起卦：384 爻映射（0.9375°/爻），压爻判定，变卦与两卦数 */
object Liuyao {
    /**
     * Each trigram character holds its three line bits and a number; the eight numbers are 1–4 and
     * 6–9, never 5.
     */
    private val XIANG = mapOf(
        '天' to Pair(Triple(1, 1, 1), 9), '泽' to Pair(Triple(1, 1, 0), 4),
        '火' to Pair(Triple(1, 0, 1), 3), '雷' to Triple(1, 0, 0).let { Pair(it, 8) },
        '风' to Pair(Triple(0, 1, 1), 2), '水' to Pair(Triple(0, 1, 0), 7),
        '山' to Pair(Triple(0, 0, 1), 6), '地' to Triple(0, 0, 0).let { Pair(it, 1) })
    private val GUACHAR = mapOf(
        '乾' to '天', '兑' to '泽', '离' to '火', '震' to '雷',
        '巽' to '风', '坎' to '水', '艮' to '山', '坤' to '地')
    private val HAN = mapOf(1 to "一", 2 to "二", 3 to "三", 4 to "四", 6 to "六", 7 to "七", 8 to "八", 9 to "九")
    private val POS = mapOf('初' to 1, '二' to 2, '三' to 3, '四' to 4, '五' to 5, '上' to 6)

    // 六爻取值（0..5）→ 卦名
    private val nameByBin: Map<List<Int>, String> by lazy {
        // If two names gave the same list, associateBy keeps the later name.
        DataTables.gua.associateBy { trigramLines(it).asList() }
    }

    fun trigramLines(gua: String): IntArray {
        // Names containing 为 take both halves from the first character through GUACHAR; others
        // fill entries 0–2 from gua[1] and entries 3–5 from gua[0].
        val (upperCh, lowerCh) = if ('为' in gua)
            Pair(GUACHAR.getValue(gua[0]), GUACHAR.getValue(gua[0]))
        else Pair(gua[1], gua[0])
        return IntArray(6).also {
            val (u, l) = Pair(XIANG.getValue(upperCh).first, XIANG.getValue(lowerCh).first)
            it[0] = u.first; it[1] = u.second; it[2] = u.third
            it[3] = l.first; it[4] = l.second; it[5] = l.third
        }
    }

    data class Result(
        val isDouble: Boolean, val bianGua: String,
        val upNum: Int, val loNum: Int, val verdict: String, val lineLabel: String,
    )

    /**
     * Set comparison ignores order; equal numbers make a one-element set and fall to the sum test,
     * e.g. 4 and 4 sum to 8 and give "".
     */
    fun pairVerdict(a: Int, b: Int): String = when (setOf(a, b)) {
        setOf(1, 6) -> "一六共宗 水局主财"
        setOf(2, 7) -> "二七同道 火局主贵"
        setOf(3, 8) -> "三八为朋 木局主丁"
        setOf(4, 9) -> "四九为友 金局主贵"
        else -> {
            // e.g. 2 and 3 give 二三, sum 5, so 二三合五 生数主丁.
            val han = "${HAN.getValue(minOf(a, b))}${HAN.getValue(maxOf(a, b))}"
            when (a + b) {
                5 -> han + "合五 生数主丁"
                10 -> han + "合十 成数主财"
                15 -> han + "合十五 成局大吉"
                else -> ""
            }
        }
    }

    fun analyze(degree: Double): Result {
        // −10 becomes 350, giving idx 373 and frac 0.3125, which is more than 0.3 from both edges,
        // so only one line flips.
        val d = (degree % 360 + 360) % 360
        val idx = (d / 0.9375).toInt().coerceIn(0, 383)
        val base = DataTables.gua[idx / 6]
        val baseLines = trigramLines(base)
        val mainYao = positionOf(DataTables.yao[idx])
        val frac = d - idx * 0.9375
        // The idx % 6 checks keep the neighbour in the same hexagram; d = 1.0 gives idx 1 and frac
        // 0.0625, so slot 0 flips too.
        val nearLow = frac <= 0.3 && idx % 6 != 0
        val nearHigh = 0.9375 - frac <= 0.3 && idx % 6 != 5
        val lines = baseLines.copyOf()
        lines[mainYao - 1] = lines[mainYao - 1] xor 1
        if (nearLow || nearHigh) {
            val neighYao = positionOf(DataTables.yao[if (nearLow) idx - 1 else idx + 1])
            lines[neighYao - 1] = lines[neighYao - 1] xor 1
            val (a, b) = Pair(minOf(mainYao, neighYao), maxOf(mainYao, neighYao))
            val upNum = trigramIndex(Triple(lines[3], lines[4], lines[5]))
            val loNum = trigramIndex(Triple(lines[0], lines[1], lines[2]))
            return Result(
                isDouble = true,
                bianGua = nameByBin[lines.asList()] ?: "?",
                upNum = upNum, loNum = loNum,
                verdict = pairVerdict(upNum, loNum),
                lineLabel = "压${listOf("初","二","三","四","五","上")[a-1]}${listOf("初","二","三","四","五","上")[b-1]}爻线")
        }
        val upNum = trigramIndex(Triple(lines[3], lines[4], lines[5]))
        val loNum = trigramIndex(Triple(lines[0], lines[1], lines[2]))
        return Result(
            isDouble = false,
            bianGua = nameByBin[lines.asList()] ?: "?",
            upNum = upNum, loNum = loNum,
            verdict = pairVerdict(upNum, loNum),
            lineLabel = DataTables.yao[idx])
    }

    /**
     * Returns 1–6 from the first character that is a POS key; firstNotNullOf throws if none
     * matches.
     */
    fun positionOf(yao: String): Int = yao.firstNotNullOf { POS[it] }
    fun trigramIndex(line: Triple<Int, Int, Int>): Int = XIANG.values.first { it.first == line }.second
}

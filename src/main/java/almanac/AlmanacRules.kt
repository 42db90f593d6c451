/*
 * Turns a SchoolType and its DayArgs into an AlmanacResult holding ordered CongChenStep chart
 * requests, an optional ZhushiNote and a category. buildEntries defers first to PlanFactory.build,
 * then to build, and picks one branch by the type sets here only when both return null. RIKE steps
 * for zhushi years share buildRikeEntry, whose titles embed the stem-branch name from
 * ganzhiOfYear.
 */
package almanac

import almanac.FortuneItem.JiXiong
import almanac.FortuneItem.LiuShen
import almanac.FortuneItem.Neutral
import almanac.FortuneItem.QianKun
import almanac.FortuneItem.ShanJia
import almanac.FortuneItem.Unknown as XiuFang

object AlmanacRules {

    const val ZERO = 0
    private const val RIKE_ZHUSHI = "Index/Fenxi/rike_zhushi"
    private const val XIUFANG_ZHUSHI = "Index/Fenxi/xiufang_zhushi"

    /**
     * CHUANJIN and ANDUIMO are also shan-only types, so they get those steps and the NAYIN
     * category.
     */
    private val NAYIN_TYPES = setOf(
        SchoolType.POTU, SchoolType.ANZANG, SchoolType.ANDUIMO,
        SchoolType.KAISHENGJI, SchoolType.SHUBEI, SchoolType.CHUANJIN,
        SchoolType.XIUFENZUOXIANG, SchoolType.XIUFENFANGWEI, SchoolType.XIETUYUANFEN
    )

    private val QIAN_KUN_TYPES = setOf(
        SchoolType.NACAI, SchoolType.DINGHUN, SchoolType.JIEHUN,
        SchoolType.HEZHANG, SchoolType.SHUXI, SchoolType.ANZI,
        SchoolType.JIAQU
    )

    private val YIXI_ZHAIXIANG_TYPES = setOf(
        SchoolType.QIANXI, SchoolType.ANXIANG
    )

    private val YIXI_SHAN_ONLY_TYPES = setOf(
        SchoolType.CHUANJIN, SchoolType.ANDUIMO
    )

    private val RIKE_ZHUSHI_ONLY_TYPES = setOf(
        SchoolType.KAISHI, SchoolType.CHXUING, SchoolType.HUIYOU,
        SchoolType.SHANGGUAN, SchoolType.JISI, SchoolType.QIFU,
        SchoolType.TITOU, SchoolType.JIAOYI
    )

    /**
     * ganzhiOfYear keeps its remainders within 0 to 9 and 0 to 11, which match these list sizes.
     */
    private val TIANGAN = listOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    private val DIZHI = listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    @JvmStatic
    fun buildEntries(
        type: SchoolType,
        args: DayArgs,
        time: String,
        showZhenlu: Boolean
    ): AlmanacResult {
        // A non-null result from either builder wins outright and skips every rule below,
        // including categoryOf.
        PlanFactory.build(type, args, time, showZhenlu)?.let { return it }
        build(type, args, time, showZhenlu)?.let { return it }
        val steps = mutableListOf<CongChenStep>()
        var zhushiNote: ZhushiNote? = null

        // Only the first matching branch runs; a type matching none yields an empty step list and
        // a null note.
        when {
            type in QIAN_KUN_TYPES -> {
                // Dates are fixed to June 6 of qianMing here and of kunMing next, e.g. "1990"
                // gives "1990-06-06"; QianKun's qianFirst is true only for NACAI.
                steps.add(CongChenStep(
                    ChartKind.RIKE,
                    type.primaryName,
                    mapOf(
                        "rike_time" to time,
                        "zhushi_time" to "${args.qianMing}-06-06"
                    ),
                    Neutral
                ))
                steps.add(CongChenStep(
                    ChartKind.RIKE,
                    type.secondaryName,
                    mapOf(
                        "rike_time" to time,
                        "zhushi_time" to "${args.kunMing}-06-06"
                    ),
                    QianKun(qianFirst = type in FortuneMapper.getQianFirstTypes())
                ))
                // JIAQU adds a third kun step with LiuShen, matching its LIU_SHEN category.
                if (type == SchoolType.JIAQU) {
                    steps.add(CongChenStep(
                        ChartKind.RIKE,
                        type.secondaryName,
                        mapOf(
                            "rike_time" to time,
                            "zhushi_time" to "${args.kunMing}-06-06"
                        ),
                        LiuShen()
                    ))
                }
            }

            type in YIXI_ZHAIXIANG_TYPES -> {
                // Needs four or more characters: "ABCD" gives shan "A" and xiang "C". A shorter
                // value drops only this step, not the zhushi steps.
                args.zuoxiangNormalized.takeIf { it.length >= 4 }?.let { shanxiang ->
                    steps.add(CongChenStep(
                        ChartKind.YIXI,
                        type.yixiName,
                        mapOf(
                            "time" to time,
                            "shan" to shanxiang.substring(0, 1),
                            "xiang" to shanxiang.substring(2, 3)
                        ),
                        ShanJia(false)
                    ))
                }
                // Blank zhushi entries are skipped; each other one adds a RIKE step titled with
                // "主事".
                args.zhushi.filter { it.isNotEmpty() }.forEach { zhushiTime ->
                    steps.add(buildRikeEntry(time, zhushiTime, "主事"))
                }
            }

            type in YIXI_SHAN_ONLY_TYPES -> {
                steps.add(CongChenStep(
                    ChartKind.YIXI,
                    type.yixiName,
                    mapOf(
                        "time" to time,
                        "shan" to args.zuoxiang,
                        "xiang" to ""
                    ),
                    ShanJia(false)
                ))
                args.zhushi.filter { it.isNotEmpty() }.forEach { zhushiTime ->
                    steps.add(buildRikeEntry(time, zhushiTime, "主事"))
                    // Each zhushi year also adds an XIUFANG_ZHUSHI step that passes shan and
                    // carries XiuFang, the alias of FortuneItem.Unknown.
                    steps.add(CongChenStep(
                        ChartKind.RIKE,
                        XIUFANG_ZHUSHI,
                        mapOf(
                            "rike_time" to time,
                            "zhushi_time" to "$zhushiTime-6-6",
                            "shan" to args.zuoxiang
                        ),
                        XiuFang
                    ))
                }
                // Only this branch sets a note; other paths here return null whatever showZhenlu
                // is.
                if (showZhenlu) {
                    zhushiNote = ZhushiNote(SurveyState.MINGGUI_PLUS_ZHENLU)
                }
            }

            type in RIKE_ZHUSHI_ONLY_TYPES -> {
                args.zhushi.filter { it.isNotEmpty() }.forEach { zhushiTime ->
                    steps.add(buildRikeEntry(time, zhushiTime, "主事"))
                }
            }

            type == SchoolType.HESHOUMU -> {
                // An empty shouxing adds no step, leaving the list empty.
                args.shouxing.takeIf { it.isNotEmpty() }?.let { pan ->
                    steps.add(buildRikeEntry(time, pan, "寿星"))
                }
            }
        }

        return AlmanacResult(steps, zhushiNote, categoryOf(type))
    }

    @JvmStatic
    fun buildRikeEntry(time: String, zhushiTime: String, titleType: String): CongChenStep {
        return CongChenStep(
            ChartKind.RIKE,
            RIKE_ZHUSHI,
            mapOf("rike_time" to time, "zhushi_time" to "$zhushiTime-6-6"),
            JiXiong(
                jiTitle = "$titleType${ganzhiOfYear(zhushiTime)}吉星",
                xiongTitle = "$titleType${ganzhiOfYear(zhushiTime)}凶星"
            )
        )
    }

    @JvmStatic
    fun categoryOf(type: SchoolType): AlmanacCategory {
        return when {
            type in NAYIN_TYPES -> AlmanacCategory.NAYIN
            type == SchoolType.JIAQU -> AlmanacCategory.LIU_SHEN
            else -> AlmanacCategory.NONE
        }
    }

    @JvmStatic
    fun ganzhiOfYear(raw: String): String {
        // Reads only the first four characters after trimming; a non-numeric prefix or a year
        // before 1900 returns an empty string.
        val year = raw.trim().take(4).toIntOrNull() ?: return ""
        val offset = year - 1900
        if (offset < ZERO) return ""
        // The stem cycle counts from 1894 (a 甲 year), the branch cycle from 1900 (a 子 year)
        val gan = TIANGAN[(year - 1894) % 10]
        // For 2024, (2024 - 1894) % 10 = 0 gives 甲 and 124 % 12 = 4 gives 辰, so the result is
        // "甲辰".
        val zhi = DIZHI[offset % 12]
        return gan + zhi
    }
}

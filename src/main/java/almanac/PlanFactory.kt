/*
 * Turns a SchoolType and the day arguments into an ordered list of request steps, using seven
 * fixed sets of types to pick a branch of build. Every branch starts with a YIXI step and then
 * adds RIKE steps for the non-empty 主事 dates. The private helpers build the repeated fengshui and
 * yixi step shapes and the 吉星/凶星 title pair. Branches C to G may also return an accumulate tail
 * when the caller asks for one, and types that are in no set yield null.
 */
package almanac

import almanac.FortuneItem as EntryDetail

/**
 * Builds the full {@link CongChenPlan} for one {@link SchoolType}.
 */
object PlanFactory {

    /**
     * These are relative endpoint paths: A and B use this one for their per-date steps, F uses the
     * xiufang path, G uses the xiuchuzuozao path, and the fengshui helper uses the fengshui path.
     */
    private const val RIKE_ZHUSHI_URL = "Index/Fenxi/rike_zhushi"
    private const val FENGSHUI_ZHUSHI_URL = "Index/Fenxi/fengshui_zhushi"
    private const val XIUFANG_ZHUSHI_URL = "Index/Fenxi/xiufang_zhushi"
    private const val XIUCHUZUOZAO_ZHUSHI_URL = "Index/Fenxi/xiuchuzuozhao_zhushi"

    /**
     * The sets are disjoint, and build's when tests them in order, so a type added to two sets
     * would only reach the earlier branch.
     */
    private val BUILD_A = setOf(SchoolType.FAMUJIAMA)
    private val BUILD_B = setOf(SchoolType.BIZHAICHUHUO, SchoolType.POWICHAIXIE)
    private val BUILD_C = setOf(
        SchoolType.XINZHIDONGTU, SchoolType.QIJIXINGQIANG, SchoolType.DINGSANGSHUZHU,
        SchoolType.SHANGLIANGFENGDING, SchoolType.RUZHAIGUIHUO, SchoolType.TIANJINGFANGSHUI
    )
    private val BUILD_D = setOf(SchoolType.JIUZHIDONGTU, SchoolType.XIUFANGZUOXIANG)
    private val BUILD_E = setOf(SchoolType.ANMENANLINGZUOXIANG)
    private val BUILD_F = setOf(SchoolType.ANMENANLINGFANGWEI, SchoolType.XIUFANGFANGWEI)
    private val BUILD_G = setOf(SchoolType.XIUCHUZUOZAOZUOXIANG, SchoolType.XIUCHUZUOZAOFANGWEI)

    /**
     * @param withTailAccumulate whether CongChen appends the Zhenlu / mingGui accumulate tail
     *                           after this plan.
     */
    fun build(
        type: SchoolType, args: DayArgs, time: String, withTailAccumulate: Boolean,
    ): CongChenPlan? {
        val entries = mutableListOf<CongChenStep>()
        // Empty 主事 strings are dropped here, so they produce no step, and an all-empty list leaves
        // only the leading YIXI steps.
        val shouxingNonBlank = args.zhushi.filter { it.isNotEmpty() }
        val zuoxiang = args.zuoxiangNormalized
        val shanInit = args.initial
        val shanThird = args.thirdChar
        val t = time

        val tail: CongChenTail? = when (type) {
            // ---- A: FAMUJIAMA ----
            in BUILD_A -> {
                // A skips buildYixiEntry, and its single YIXI step uses urlE with blank shan and
                // xiang.
                entries += CongChenStep(
                    ModuleKind.YIXI, type.urlE,
                    linkedMapOf("time" to t, "shan" to "", "xiang" to ""),
                    EntryDetail.Blank,
                )
                // There is one step per non-empty date, and a date s of "1990" gives zhushi_time
                // "1990-6-6".
                for (s in shouxingNonBlank) {
                    entries += CongChenStep(
                        ModuleKind.RIKE, RIKE_ZHUSHI_URL,
                        linkedMapOf("rike_time" to t, "zhushi_time" to "$s-6-6"),
                        starPair(s),
                    )
                }
                // Neither this branch nor B consults withTailAccumulate.
                null // no accumulate tail
            }

            // ---- B: BIZHAICHUHUO, POWICHAIXIE ----
            in BUILD_B -> {
                // B differs from the C to F branches only by passing jishen = true to the ShanJia
                // detail.
                entries += buildYixiEntry(type, t, shanInit, shanThird, args, jishen = true)
                for (s in shouxingNonBlank) {
                    entries += CongChenStep(
                        ModuleKind.RIKE, RIKE_ZHUSHI_URL,
                        linkedMapOf("rike_time" to t, "zhushi_time" to "$s-6-6"),
                        starPair(s),
                    )
                }
               null
            }

            // ---- C, D, E ----
            in BUILD_C, in BUILD_D, in BUILD_E -> {
                entries += buildYixiEntry(type, t, shanInit, shanThird, args, jishen = false)
                if (type in BUILD_D) {
                    // extra YIXI entry with shan “中”
                    entries += CongChenStep(
                        ModuleKind.YIXI, type.urlE,
                        linkedMapOf("time" to t, "shan" to "中", "xiang" to ""),
                        EntryDetail.Unspecified,
                    )
                }
                // Shan and xiang are the first and third characters of the normalized 坐向, so "子山午"
                // gives "子" and "午". A value of two or fewer characters leaves xiang empty.
                val first = zuoxiang.take(1)
                val second = if (zuoxiang.length > 2) zuoxiang.substring(2, 3) else ""
                for ((i, s) in shouxingNonBlank.withIndex()) {
                    // The swap happens only for E and only on the first date, and later dates keep
                    // the plain order.
                    val reversed = type in BUILD_E && i == 0
                    entries += CongChenStep.withAccumulate(
                        buildFengshuiEntry(
                            t, args, s,
                            shan = if (reversed) second else first,
                            xiang = if (reversed) first else second,
                            detail = starPair(s),
                        )
                    )
                }
                // The tail depends only on the caller's flag, and C, D and E share the
                // MINGGUI_PLUS_SUIGUI state.
                if (withTailAccumulate) CongChenTail(SurveyState.MINGGUI_PLUS_SUIGUI) else null
            }

            // ---- F: ANMENANLINGFANGWEI / XIUFANGFANGWEI ----
            in BUILD_F -> {
                entries += buildYixiEntry(type, t, shanInit, shanThird, args, jishen = false)
                // ANMENANLINGFANGWEI sends only the first character of fangwei, while
                // XIUFANGFANGWEI sends the whole value.
                val shanForm = if (type == SchoolType.ANMENANLINGFANGWEI) args.fangwei.take(1) else args.fangwei
                // This reads the raw zuoxiang, not the zuoxiangNormalized used by C to E and G.
                val xiangFirst = args.zuoxiang.take(1)
                for ((i, s) in shouxingNonBlank.withIndex()) {
                    // The first date takes shan from fangwei, and every later date takes the first
                    // zuoxiang character. These steps set accumulate = true directly, where C to E
                    // and G use withAccumulate.
                    entries += CongChenStep(
                        ModuleKind.RIKE, XIUFANG_ZHUSHI_URL,
                        linkedMapOf(
                            "rike_time" to t, "zhushi_time" to "$s-6-6",
                            "shan" to if (i == 0) shanForm else xiangFirst,
                        ),
                        EntryDetail.JiXiongOfYear("主事"), accumulate = true,
                    )
                }
                // F alone asks for the ZHENLU_POOL tail.
                if (withTailAccumulate) CongChenTail(SurveyState.ZHENLU_POOL) else null
            }

            // ---- G: XIUCHUZUOZAOZUOXIANG / XIUCHUZUOZAOFANGWEI ----
            in BUILD_G -> {
                entries += buildYixiEntry(type, t, shanInit, shanThird, args, jishen = false)

                // 馈主 entry
                entries += CongChenStep(
                    ModuleKind.RIKE, type.urlA,
                    linkedMapOf("rike_time" to t, "zhushi_time" to args.kuizhu, "shan" to "", "xiang" to ""),
                    EntryDetail.JiXiongOfYear("馈主"),
                )
                // 主事 entry
                entries += CongChenStep(
                    ModuleKind.RIKE, XIUCHUZUOZAO_ZHUSHI_URL,
                    linkedMapOf(
                        "rike_time" to t, "zhushi_time" to shouxingNonBlank.firstOrNull().orEmpty(),
                        "shan" to "", "xiang" to "",
                    ),
                    EntryDetail.JiXiongOfYear("主事"),
                )

                val first = zuoxiang.take(1)
                val second = if (zuoxiang.length > 2) zuoxiang.substring(2, 3) else ""
                // The banner holds at most two entries: kuizhu when it is non-empty, then the
                // first non-empty 主事 date. Any later dates are ignored here.
                val banner = listOfNotNull(args.kuizhu.takeIf { it.isNotEmpty() }, shouxingNonBlank.firstOrNull())
                for ((i, s) in banner.withIndex()) {
                    // Only XIUCHUZUOZAOFANGWEI gets the star pair, and only on the last banner
                    // entry. With kuizhu empty and one date, that date gets it. With only kuizhu
                    // present, kuizhu gets it.
                    val star = if (type == SchoolType.XIUCHUZUOZAOFANGWEI && i == banner.lastIndex)
                        starPair(s) else EntryDetail.Unknown
                    entries += CongChenStep.withAccumulate(
                        buildFengshuiEntry(t, args, s, first, second, star)
                    )
                }
                if (withTailAccumulate) CongChenTail(SurveyState.MINGGUI_PLUS_SUIGUI) else null
            }

            else -> return null
        }

        // pillarSub comes from AlmanacRules.categoryOf, whichever branch ran.
        return CongChenPlan(entries, tail, AlmanacRules.categoryOf(type))
    }

    /**
     * The repeated fengshui_zhushi entry: { rike_time, zhushi_time, xianming, shan, xiang }.
     */
    private fun buildFengshuiEntry(
        t: String, args: DayArgs, zhushiDate: String, shan: String, xiang: String,
        detail: EntryDetail,
    ): CongChenStep = CongChenStep(
        ModuleKind.RIKE, FENGSHUI_ZHUSHI_URL,
        linkedMapOf(
            "rike_time" to t, "zhushi_time" to "$zhushiDate-06-06",
            "xianming" to "${args.xianming}-06-06", "shan" to shan, "xiang" to xiang,
        ),
        detail,
    )

    /**
     * This is the shared first YIXI step for B to G: it uses urlB with args.initial and
     * args.thirdChar as shan and xiang, plus jian and fenjin. jishen changes only the ShanJia
     * detail.
     */
    private fun buildYixiEntry(
        type: SchoolType, t: String, shanInit: String, shanThird: String,
        args: DayArgs, jishen: Boolean,
    ): CongChenStep = CongChenStep(
        ModuleKind.YIXI, type.urlB,
        linkedMapOf(
            "time" to t, "shan" to shanInit, "xiang" to shanThird,
            "jian" to args.leadingInitial, "fenjin" to args.fenjinSegment,
        ),
        EntryDetail.ShanJia(jishen),
    )

    /** The “主事…吉星 / 主事…凶星” pair for one 主事 date. */
    private fun starPair(zhushi: String): EntryDetail.JiXiong =
        EntryDetail.JiXiong(
            jiTitle = "主事${AlmanacRules.ganzhiOfYear(zhushi)}吉星",
            xiongTitle = "主事${AlmanacRules.ganzhiOfYear(zhushi)}凶星",
        )
}

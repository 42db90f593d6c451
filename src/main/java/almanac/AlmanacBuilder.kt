/*
 * Builds the ordered list of almanac steps for one school type and date. `build` rejects schools
 * outside the accepted set and takes the shan and xiang characters from the normalized facing. It
 * then branches per school, appending yixi entries, a xianming rike entry and one star-bearing
 * step per host, and wraps the list with an optional tail and the school's category. The helper
 * functions each build one kind of step, and `createStars` turns a date into lucky and unlucky
 * star text via its year ganzhi. Steps appear in the result in the order they are added.
 */
package almanac

import format.FormatHelper
import almanac.FortuneItem as EntryDetail

const val NONE = 0

/**
 * Resource paths used as the step label for host steps: xiufang for SHUBEI and XIUFENFANGWEI, rike
 * for XIETUYUANFEN, fengshui for every `addFengshuiEntries` call.
 */
private const val XIUFANG_ZHUSHI_BURY = "Index/Fenxi/xiufang_zhushi"
private const val RIKE_ZHUSHI_BURY = "Index/Fenxi/rike_zhushi"
private const val FENGSHUI_ZHUSHI_BURY = "Index/Fenxi/fengshui_zhushi"

/**
 * Schools in this set take the first branch of `build`: an optional main rike entry, then one step
 * per host labelled with `subLabel`.
 */
private val BURY_A =
    setOf(
        SchoolType.RULIAN,
        SchoolType.JIANJIAO,
        SchoolType.QIZANHUOHUA,
        SchoolType.YIJIU,
        SchoolType.CHENGCHUFU,
    )

/**
 * Subset of BURY_A whose last host step gets the extra avoidance text.
 */
private val BURY_JIBI =
    setOf(SchoolType.RULIAN, SchoolType.QIZANHUOHUA, SchoolType.YIJIU)

private val BURY_B = setOf(SchoolType.POTU, SchoolType.ANZANG)

/**
 * Every school `build` accepts; any other type returns null before any work is done.
 */
private val BURY_ALL =
    (BURY_A + BURY_B) +
        setOf(
            SchoolType.XIETUYUANFEN,
            SchoolType.KAISHENGJI,
            SchoolType.SHUBEI,
            SchoolType.XIUFENZUOXIANG,
            SchoolType.XIUFENFANGWEI,
        )

/**
 * `time` is the chosen day and goes into every step. `withExtras` only decides whether the BURY_B,
 * KAISHENGJI, SHUBEI and the two XIUFEN branches attach a survey tail, and which total key it
 * uses.
 */
fun build(type: SchoolType, args: DayArgs, time: String, withExtras: Boolean): AlmanacResult? {
    if (!BURY_ALL.contains(type)) {
        return null
    }
    val list = ArrayList<CongChenStep>()
    var tail: CongChenTail? = null
    val xianming = args.xianming
    val hasXianming = xianming.isNotEmpty()
    val zuoxiang = args.zuoxiangNormalized
    // For a normalized facing "abcd", zuoxiang0 is "a" and zuoxiang2 is "c". The third character
    // needs a length of at least 3, otherwise it stays empty.
    val zuoxiang0 = if (zuoxiang.isNotEmpty()) zuoxiang.substring(0, 1) else ""
    val zuoxiang2 = if (zuoxiang.length > 2) zuoxiang.substring(2, 3) else ""
    // A mutable copy with empty host dates dropped; KAISHENGJI later inserts the shouxing at index
    // 0, so the list must be an ArrayList.
    val jizhuList = ArrayList(args.jizhu.filter { it.isNotEmpty() })
    if (BURY_A.contains(type)) {
        if (type.mainLabel.isNotEmpty()) {
            list.add(
                createRikeEntry(time, xianming, hasXianming, type.mainLabel, "", "", false)
            )
        }
        // When there is no main label, the first host gets an empty xianming while later hosts
        // still get "$xianming-6-6".
        val rikeXianming = if (type.mainLabel.isNotEmpty()) "$xianming-6-6" else ""
        jizhuList.forEachIndexed { idx, s ->
            val jztime = "$s-06-06"
            val jzXianming = if (idx == 0) rikeXianming else "$xianming-6-6"
            val xiu =
                mapOf(
                    "rike_time" to time,
                    "zhushi_time" to jztime,
                    "xianming" to jzXianming,
                )
            val jx = createStars(s, "祭主")
            // Only the last host of these schools carries the avoidance note
            val bi = type in BURY_JIBI && idx == jizhuList.lastIndex
            list.add(
                CongChenStep(
                    SourceKind.RIKE,
                    type.subLabel,
                    xiu,
                    jx,
                    extraJiBi = if (bi) "参加人忌避" else null,
                )
            )
        }
    } else if (type in BURY_B) {
        list.add(
            createYixiEntry(time, args, type.subLabel, args.initial, args.thirdChar)
        )
        // The rike entry needs both a xianming and a facing; host steps below depend only on the
        // facing.
        if (hasXianming && zuoxiang.isNotEmpty()) {
            list.add(
                createRikeEntry(time, xianming, hasXianming, type.mainLabel, zuoxiang0, zuoxiang2, true)
            )
        }
        if (zuoxiang.isNotEmpty()) {
            addFengshuiEntries(
                jizhuList,
                list,
                time,
                xianming,
                zuoxiang0,
                zuoxiang2,
                { "祭主" },
            )
        }
        if (withExtras) {
            tail = CongChenTail(totalKey = SurveyState.MINGGUI_PLUS_SUIGUI)
        }
    } else if (type == SchoolType.XIETUYUANFEN) {
        list.add(
            createYixiEntry(time, args, type.subLabel, args.initial, args.thirdChar)
        )
        if (hasXianming && zuoxiang.isNotEmpty()) {
            list.add(
                createRikeEntry(time, xianming, hasXianming, type.mainLabel, zuoxiang0, zuoxiang2, false)
            )
        }
        // XIETUYUANFEN host steps carry no xianming, shan or xiang and leave the fifth step
        // argument at its default.
        jizhuList.forEach { jztime ->
            val jz = "$jztime-6-6"
            val xiu = mapOf("rike_time" to time, "zhushi_time" to jz)
            val jx = createStars(jztime, "祭主")
            list.add(
                CongChenStep(SourceKind.RIKE, RIKE_ZHUSHI_BURY, xiu, jx)
            )
        }
    } else if (type == SchoolType.KAISHENGJI) {
        list.add(
            createYixiEntry(time, args, type.subLabel, args.initial, args.thirdChar)
        )
        val shouxing = args.shouxing
        if (shouxing.isNotEmpty()) {
            // Prepending makes the shouxing index 0, which the label lambda below turns into "寿星";
            // with no shouxing, every host is "祭主".
            jizhuList.add(0, shouxing)
        }
        if (zuoxiang.isNotEmpty()) {
            addFengshuiEntries(
                jizhuList,
                list,
                time,
                xianming,
                zuoxiang0,
                zuoxiang2,
                { index -> if (index == 0 && shouxing.isNotEmpty()) "寿星" else "祭主" },
            )
        }
        if (withExtras) {
            tail = CongChenTail(totalKey = SurveyState.MINGGUI_PLUS_SUIGUI)
        }
    } else if (type == SchoolType.SHUBEI) {
        // Shan takes leadingChar here, while other schools pass initial for shan; xiang is the facing.
        list.add(
            createYixiEntry(time, args, type.subLabel, args.leadingChar, args.thirdChar)
        )
        if (hasXianming && zuoxiang.isNotEmpty()) {
            list.add(
                createRikeEntry(time, xianming, hasXianming, type.mainLabel, zuoxiang0, zuoxiang2, true)
            )
        } else if (jizhuList.isNotEmpty()) {
            // Fallback when hosts exist but xianming or facing is missing: the date part of
            // zhushi_time is empty and shan is the raw, non-normalized facing.
            val xiu =
                mapOf("rike_time" to time, "zhushi_time" to "-06-06", "shan" to args.zuoxiang, "xiang" to "")
            list.add(
                CongChenStep(SourceKind.RIKE, type.mainLabel, xiu, EntryDetail.UNKNOWN)
            )
        }
        jizhuList.forEach { jztime ->
            val jz = "$jztime-6-6"
            // Host steps use `leadingChar` as shan, matching the yixi entry above.
            val xiu = mapOf("rike_time" to time, "zhushi_time" to jz, "shan" to args.leadingChar)
            val jx = createStars(jztime, "祭主")
            list.add(
                CongChenStep(SourceKind.RIKE, XIUFANG_ZHUSHI_BURY, xiu, jx, true)
            )
        }
        if (withExtras) {
            tail = CongChenTail(totalKey = SurveyState.MINGGUI_PLUS_ZHENLU)
        }
    } else if (type == SchoolType.XIUFENZUOXIANG) {
        list.add(
            createYixiEntry(time, args, type.subLabel, args.initial, args.thirdChar)
        )
        // A fixed "中" shan with empty facing fields and an UNSPECIFIED detail, added for every
        // XIUFENZUOXIANG build.
        val xiu = mapOf("time" to time, "shan" to "中", "xiang" to "", "jian" to "", "fenjin" to "")
        list.add(
            CongChenStep(SourceKind.YIXI, type.mainLabel, xiu, EntryDetail.UNSPECIFIED)
        )
        // Requires at least four facing characters, stricter than the non-empty check used for the
        // fengshui steps.
        if (hasXianming && zuoxiang.length >= 4) {
            list.add(
                createRikeEntry(
                    time,
                    xianming,
                    hasXianming,
                    "Index/Fenxi/xiufang_zuoxiang_xianming",
                    zuoxiang0,
                    zuoxiang2,
                    true,
                )
            )
        }
        if (zuoxiang.isNotEmpty()) {
            addFengshuiEntries(
                jizhuList,
                list,
                time,
                xianming,
                zuoxiang0,
                zuoxiang2,
                { "祭主" },
            )
        }
        if (withExtras) {
            tail = CongChenTail(totalKey = SurveyState.MINGGUI_PLUS_SUIGUI)
        }
    } else if (type == SchoolType.XIUFENFANGWEI) {
        // XIUFENFANGWEI builds its yixi step directly from `fangwei` instead of calling
        // `createYixiEntry`, so jian and fenjin stay empty.
        val xiu = mapOf("time" to time, "shan" to args.fangwei, "xiang" to "", "jian" to "", "fenjin" to "")
        list.add(CongChenStep(SourceKind.YIXI, type.subLabel, xiu, EntryDetail.ShanJia(false)))
        // With a xianming, hosts get xiufang steps and the ZHENLU tail. Without one, they get
        // fengshui steps, only when a facing exists, and the SUIGUI tail.
        if (hasXianming) {
            if (zuoxiang.length >= 4) {
                list.add(
                    createRikeEntry(time, xianming, hasXianming, type.mainLabel, zuoxiang0, zuoxiang2, true)
                )
            }
            jizhuList.forEach { jztime ->
                val jz = "$jztime-6-6"
                val xiu = mapOf("rike_time" to time, "zhushi_time" to jz, "shan" to args.fangwei)
                val jx = createStars(jztime, "祭主")
                list.add(
                    CongChenStep(SourceKind.RIKE, XIUFANG_ZHUSHI_BURY, xiu, jx, true)
                )
            }
            if (withExtras) {
                tail = CongChenTail(totalKey = SurveyState.MINGGUI_PLUS_ZHENLU)
            }
        } else {
            if (zuoxiang.isNotEmpty()) {
                addFengshuiEntries(
                    jizhuList,
                    list,
                    time,
                    xianming,
                    zuoxiang0,
                    zuoxiang2,
                    { "祭主" },
                )
            }
            if (withExtras) {
                tail = CongChenTail(totalKey = SurveyState.MINGGUI_PLUS_SUIGUI)
            }
        }
    } else {
        return null
    }
    // `tail` stays null unless a branch set it with `withExtras` true.
    return AlmanacResult(list, tail, AlmanacRules.categoryOf(type))
}

/** Adds one fengshui entry per host; [puoken] gives the star label for each host index. */
fun addFengshuiEntries(
    jizhuList: ArrayList<String>,
    list: ArrayList<CongChenStep>,
    time: String,
    xianming: String,
    zuoxiang0: String,
    zuoxiang2: String,
    puoken: (Int) -> String,
) {
    // Steps are appended in host order. xianming always gets "-06-06" appended, so an empty
    // xianming yields "-06-06". Every step passes true as the fifth argument.
    jizhuList.forEachIndexed { idx, s ->
        val jz = "$s-06-06"
        val xm = "$xianming-06-06"
        val xiu =
            mapOf(
                "rike_time" to time,
                "zhushi_time" to jz,
                "xianming" to xm,
                "shan" to zuoxiang0,
                "xiang" to zuoxiang2,
            )
        val jx = createStars(s, puoken(idx))
        list.add(
            CongChenStep(SourceKind.RIKE, FENGSHUI_ZHUSHI_BURY, xiu, jx, true)
        )
    }
}

/**
 * shan and xiang come from the caller; jian and fenjin always come from `args`.
 */
fun createYixiEntry(
    time: String,
    args: DayArgs,
    label: String,
    shan: String,
    xiang: String,
): CongChenStep {
    val xiu =
        mapOf(
            "time" to time,
            "shan" to shan,
            "xiang" to xiang,
            "jian" to args.leadingInitial,
            "fenjin" to args.fenjinSegment,
        )
    return CongChenStep(SourceKind.YIXI, label, xiu, EntryDetail.ShanJia(false))
}

/**
 * `index` is the label text passed to the formatter, such as "祭主". The year ganzhi of `time` is
 * looked up once for the lucky stars and once for the unlucky ones.
 */
fun createStars(time: String, index: String): EntryDetail.JiXiong {
    return EntryDetail.JiXiong(
        FormatHelper.formatStars(index, AlmanacRules.ganzhiOfYear(time), "吉星"),
        FormatHelper.formatStars(index, AlmanacRules.ganzhiOfYear(time), "凶星"),
    )
}

/**
 * `hasXianming` is taken separately from `xianming`; callers derive it from
 * `xianming.isNotEmpty()`.
 */
fun createRikeEntry(
    time: String,
    xianming: String,
    hasXianming: Boolean,
    file: String,
    zuoxiang0: String,
    zuoxiang2: String,
    prepareOs: Boolean,
): CongChenStep {
    val xiu =
        mapOf(
            "rike_time" to time,
            "zhushi_time" to "$xianming-06-06",
            "shan" to zuoxiang0,
            "xiang" to zuoxiang2,
        )
    // Without a xianming, the step gets UNKNOWN instead of stars computed from an empty date.
    val jx: EntryDetail =
        if (hasXianming) {
            createStars(xianming, "仙命")
        } else {
            EntryDetail.UNKNOWN
        }
    // The flag is set only when the caller asks for it and a xianming exists.
    val osFlag = prepareOs && hasXianming
    return CongChenStep(SourceKind.RIKE, file, xiu, jx, osFlag)
}

/*
 * Runs the request plan for one hour slot and turns each response into display sections. The
 * plan's steps run in order. Each step fetches a RiKeResult or a YixiResult according to
 * step.shot, then branches on its emit variant. A failed request, or an emit variant that does not
 * fit the response kind, only adds a message to errors, and the loop goes on. Steps share local
 * state: a Neutral step leaves neutralBean for a later QianKun step, Unspec merges into sections
 * built earlier, and accumulated names feed the optional tail section. These dependencies make
 * step order significant.
 */
package com.telriza.app.rike

import almanac.AlmanacRules
import almanac.DayCourseFateBean
import almanac.FortuneItem
import almanac.LabelPair
import almanac.RiKeResult
import almanac.SurveyState
import almanac.YixiResult
import app.geometry.GeometryUtil

/**
 * 从晨明细：按计划逐步请求日课 / 山家数据并汇总成各段。
 *
 * owner 提供 shanLabel。
 */
internal class CongChenLoader(
    private val hourIndex: Int,
    private val ctx: RikeTypes.Ctx,
    private val owner: RikeTypes,
) {
    fun load(): RikeTypes.CongChenOut {
        // isBasic is true for the golden or ordinary tier, and isUltimate only for golden. Both
        // flags go into every section builder and star filter below, so the tier decides what each
        // section keeps.
        val isBasic = ZeriTier.isGoldenOrOrdinary()
        val isUltimate = ZeriTier.isGolden()
        val hour = ctx.dayWithHour(hourIndex)
        // The plan is built with isUltimate and the hour string for hourIndex, so different tiers
        // or hours can yield different steps.
        val plan = AlmanacRules.buildEntries(ctx.type, ctx.args, hour, isUltimate)

        val sections = ArrayList<DayCourseFateBean>()
        var pillarValues: List<almanac.CourseResBean> = emptyList()
        var siZhu: List<String> = emptyList()
        var courseLabel = ""
        val errors = ArrayList<String>()
        // Both name sets are LinkedHashSets: duplicates across steps are dropped and first-seen
        // order is kept for the tail section.
        val participantNames = LinkedHashSet<String>()
        val uniqueNames = LinkedHashSet<String>()
        // Each accumulating step or Unknown emit overwrites selected, so it ends up holding the
        // last such bean.
        var selected: RiKeResult? = null
        // neutralBean stays null until a Neutral step succeeds. A QianKun step that runs before it
        // builds the 乾命 sections from null star lists.
        var neutralBean: RiKeResult? = null

        for (step in plan.steps) {
            when (step.shot) {
                almanac.CourseType.RIKE -> {
                    val bean = when (val r = ZeriApiClient.requestData(step.url, step.params, RiKeResult::class.java)) {
                        is ZeriApiClient.ApiResult.Ok -> r.data
                        is ZeriApiClient.ApiResult.Err -> {
                            // The message is prefixed with owner.shanLabel of the step's emit. The
                            // continue skips both the emit handling and extraInfo for this step.
                            errors += "${owner.shanLabel(step.emit)}:${r.msg}"
                            continue
                        }
                    }

                    // Name collection depends only on isAccumulate, not on the emit variant, so it
                    // also runs for emits that build sections.
                    if (step.isAccumulate) {
                        participantNames += almanac.FortuneMapper.extractNames(bean)
                        uniqueNames += almanac.FortuneMapper.collectUniqueNames(bean)
                        selected = bean
                    }
                    when (val e = step.emit) {
                        is FortuneItem.JiXiong -> sections += almanac.FortuneMapper.buildSections(bean, e.jiTitle, e.xiongTitle, isBasic, isUltimate)
                        is FortuneItem.JiXiongOfYear -> {
                            // If ganzhi or ganzhiYear is null, the year part is empty and the
                            // titles become prefix + 吉星 and prefix + 凶星.
                            val year = bean.ganzhi?.ganzhiYear.orEmpty()
                            val jiTitle = "${e.prefix}${year}吉星"
                            val xiongTitle = "${e.prefix}${year}凶星"
                            sections += almanac.FortuneMapper.buildSections(bean, jiTitle, xiongTitle, isBasic, isUltimate)
                        }
                        is FortuneItem.JiBi -> almanac.FortuneMapper.buildTitledSection(bean, e.title)?.let { sections += it }
                        is FortuneItem.LiuShen -> {
                            // Rows are added in fixed year, month, day, hour order. addSummary
                            // receives null when flowStar or that pillar is missing.
                            val rows = ArrayList<LabelPair>()
                            val fs = bean.flowStar
                            almanac.FortuneMapper.addSummary(rows, "年柱", fs?.year)
                            almanac.FortuneMapper.addSummary(rows, "月柱", fs?.month)
                            almanac.FortuneMapper.addSummary(rows, "日柱", fs?.day)
                            almanac.FortuneMapper.addSummary(rows, "时柱", fs?.hour)
                            sections += almanac.FortuneMapper.newSection(e.title, rows)
                        }
                        is FortuneItem.Neutral -> neutralBean = bean
                        is FortuneItem.QianKun -> {
                            val qianFirst = e.qianFirst
                            // 乾命取之前 Neutral 步的结果，坤命取本步结果。
                            val qianList = almanac.FortuneMapper.newSection("乾命吉星", almanac.FortuneMapper.collectItems(neutralBean?.luckyStars, isBasic, isUltimate))
                            val qianBad = almanac.FortuneMapper.newSection("乾命凶星", GeometryUtil.filterStars(neutralBean?.unluckyStars, isBasic, isUltimate))
                            val kunList = almanac.FortuneMapper.newSection("坤命吉星", almanac.FortuneMapper.collectItems(bean.luckyStars, isBasic, isUltimate))
                            val kunBad = almanac.FortuneMapper.newSection("坤命凶星", GeometryUtil.filterStars(bean.unluckyStars, isBasic, isUltimate))
                            // qianFirst only decides which pair comes first; all four sections are
                            // always added.
                            sections += if (qianFirst) listOf(qianList, qianBad, kunList, kunBad) else listOf(kunList, kunBad, qianList, qianBad)
                            // siZhu is only filled when the plan's pillarSub is LIU_SHEN, and a
                            // later QianKun step overwrites it. It always holds four entries, with
                            // an empty string for each missing ssmc.
                            if (plan.pillarSub == almanac.PillarSub.LIU_SHEN) {
                                val fs2 = bean.flowStar
                                siZhu = listOf(fs2?.year?.ssmc.orEmpty(), fs2?.month?.ssmc.orEmpty(), fs2?.day?.ssmc.orEmpty(), fs2?.hour?.ssmc.orEmpty())
                            }
                        }
                        is FortuneItem.Unknown -> {
                            participantNames += almanac.FortuneMapper.extractNames(bean)
                            uniqueNames += almanac.FortuneMapper.collectUniqueNames(bean)
                            selected = bean
                        }
                        is FortuneItem.Blank, is FortuneItem.ShanJia, is FortuneItem.Unspec -> {
                            // The bean is still used after this error: the extraInfo section below
                            // is built from it.
                            errors += "内部错误:山家层收到了日课响应"
                        }
                    }

                    // The extraInfo section is appended after any sections this step's emit added.
                    // It is skipped when buildTitledSection returns null.
                    step.extraInfo?.let { info ->
                        almanac.FortuneMapper.buildTitledSection(bean, info)?.let { sections += it }
                    }
                }
                almanac.CourseType.YIXI -> {
                    val yi = when (val r = ZeriApiClient.requestData(step.url, step.params, YixiResult::class.java)) {
                        is ZeriApiClient.ApiResult.Ok -> r.data
                        is ZeriApiClient.ApiResult.Err -> { errors += "${owner.shanLabel(step.emit)}:${r.msg}"; continue }
                    }
                    when (val e = step.emit) {
                        is FortuneItem.ShanJia -> {
                            // Each ShanJia step replaces pillarValues with four rows in year,
                            // month, day, hour order. A missing ganzhi part leaves just the
                            // suffix, such as "年".
                            pillarValues = listOf(
                                almanac.CourseResBean("${yi.ganzhi?.ganzhiYear.orEmpty()}年", almanac.FortuneMapper.joinNames(yi.yearRes?.jishen), almanac.FortuneMapper.joinNames(yi.yearRes?.xiongshen), yi.yearRes?.li.orEmpty()),
                                almanac.CourseResBean("${yi.ganzhi?.ganzhiMonth.orEmpty()}月", almanac.FortuneMapper.joinNames(yi.monthRes?.jishen), almanac.FortuneMapper.joinNames(yi.monthRes?.xiongshen), yi.monthRes?.li.orEmpty()),
                                almanac.CourseResBean("${yi.ganzhi?.ganzhiDay.orEmpty()}日", almanac.FortuneMapper.joinNames(yi.dayRes?.jishen), almanac.FortuneMapper.joinNames(yi.dayRes?.xiongshen), yi.dayRes?.li.orEmpty()),
                                almanac.CourseResBean("${yi.ganzhi?.ganzhiHour.orEmpty()}时", almanac.FortuneMapper.joinNames(yi.hourRes?.jishen), almanac.FortuneMapper.joinNames(yi.hourRes?.xiongshen), yi.hourRes?.li.orEmpty()),
                            )
                            sections += almanac.FortuneMapper.buildTwoSections(yi, e.jiTitle, e.xiongTitle, isBasic, isUltimate)
                            // courseLabel is only set by ShanJia steps with setCourse, and the
                            // last such step wins.
                            if (e.setCourse) {
                                val gz = yi.ganzhi
                                // 四柱干支中非空者以空格连接。
                                courseLabel = if (gz == null) {
                                    ""
                                } else {
                                    // For example, year "甲子", month null, day "" and hour "丙寅"
                                    // give "甲子 丙寅".
                                    listOf(gz.ganzhiYear, gz.ganzhiMonth, gz.ganzhiDay, gz.ganzhiHour)
                                        .mapNotNull { it?.takeIf { s -> s.isNotEmpty() } }
                                        .joinToString(" ")
                                }
                            }
                        }
                        is FortuneItem.Unspec -> {
                            // 山家吉凶星并入已有的同名段；没有同名段的不追加。
                            val newSections = almanac.FortuneMapper.buildTwoSections(yi, "山家吉星", "山家凶星", isBasic, isUltimate)
                            // Only sections already in the list can receive the merge, so an
                            // Unspec step must come after the steps that created the matching
                            // titles.
                            newSections.forEach { newSec ->
                                val idx = sections.indexOfFirst { it.nacaiTitle == newSec.nacaiTitle }
                                if (idx >= 0) {
                                    // 已存在的 qiankunList 尾部追加，去掉空占位并按内容去重
                                    val merged = arrayListOf<LabelPair>()
                                    merged.addAll(sections[idx].qiankunList)
                                    merged.addAll(newSec.qiankunList)
                                    // Entries with normal "无" and an empty vip are dropped, then
                                    // entries are deduplicated on normal plus vip. For example,
                                    // ["无"] merged with [A, A] gives [A]. If nothing remains, a
                                    // single "无" entry is put back.
                                    sections[idx].qiankunList = merged
                                        .asSequence()
                                        .filter { !(it.normal == "无" && it.vip.isEmpty()) }
                                        .distinctBy { "${it.normal}_${it.vip}" }
                                        .toCollection(ArrayList())
                                        .let { dedup -> if (dedup.isEmpty()) arrayListOf(LabelPair("无")) else dedup }
                                }
                            }
                        }
                        is FortuneItem.Blank -> {
                            // The duiliao entries are joined with spaces, and a null list gives an
                            // empty string.
                            sections += DayCourseFateBean(9, duiliaojifangStr = yi.duiliao.orEmpty().joinToString(" ").trim())
                        }
                        is FortuneItem.Neutral, is FortuneItem.JiXiong, is FortuneItem.JiXiongOfYear,
                        is FortuneItem.LiuShen, is FortuneItem.JiBi, is FortuneItem.QianKun,
                        is FortuneItem.Unknown -> {
                            // The response is discarded for these emit kinds; only the error
                            // message records the step.
                            errors += "内部错误:山家枪配了非山家的落法"
                        }
                    }
                }
            }
        }

        // A tail section is only added when the plan has one, and it is always the last section.
        plan.tail?.let { tail ->
            val names: List<String> = when (tail.source) {
                // This source uses only the unique names gathered across all steps.
                SurveyState.MINGGUI_PLUS_SUIGUI -> uniqueNames.toList()
                // This source uses the names of the last selected bean, or an empty list if no
                // step set it.
                SurveyState.MINGGUI_PLUS_ZHENLU -> selected?.run {
                    (almanac.FortuneMapper.extractNames(this) + almanac.FortuneMapper.collectUniqueNames(this)).distinct()
                } ?: emptyList()
                SurveyState.ZHENLU_POOL -> (participantNames + uniqueNames).toList()
            }
            // 已参与名单在前、补充名单在后，去重并保留首次出现顺序。
            val others = (participantNames.toList() + names).toCollection(LinkedHashSet())
            // Each name becomes an entry with an empty vip part.
            val items = others.map { LabelPair(it, "") }
            sections += almanac.FortuneMapper.newSection(tail.title, items)
        }

        // The errors list is returned next to partial results, so the caller receives every
        // section that did succeed.
        return RikeTypes.CongChenOut(sections, pillarValues, errors, plan.pillarSub, siZhu, courseLabel)
    }
}

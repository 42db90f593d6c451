package com.telriza.app.almanac

import almanac.AlmanacRules
import almanac.CaseFormEntry
import almanac.CourseType
import almanac.FortuneItem
import almanac.PillarSub
import almanac.SchoolType
import almanac.SurveyState
import almanac.buildRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AlmanacPlanTest {
    private val time = "2024-02-10 12:00:00"

    /** A 嫁娶 record's form becomes the 乾 / 坤 / 六神 requests of its rike detail. */
    @Test
    fun marriageRecordBuildsQianKunPlan() {
        val args = buildRecord(arrayListOf(CaseFormEntry("乾命", "1990"), CaseFormEntry("坤命", "1992")))
        val plan = AlmanacRules.buildEntries(SchoolType.JIAQU, args, time, false)
        assertEquals(listOf("1990-06-06", "1992-06-06", "1992-06-06"), plan.steps.map { it.params["zhushi_time"] })
        assertTrue(plan.steps.all { it.shot == CourseType.RIKE && it.params["rike_time"] == time })
        assertEquals(FortuneItem.Neutral, plan.steps[0].emit)
        assertEquals(FortuneItem.QianKun(qianFirst = false), plan.steps[1].emit)
        assertTrue(plan.steps[2].emit is FortuneItem.LiuShen)
        assertEquals(PillarSub.LIU_SHEN, plan.pillarSub)
        assertNull(plan.tail)
    }

    /** Year pillars by the sexagenary cycle: 1984 甲子, 2024 甲辰 (lunar new year 2024-02-10). */
    @Test
    fun yearGanzhiFollowsTheSixtyCycle() {
        assertEquals("甲子", AlmanacRules.ganzhiOfYear("1984"))
        assertEquals("甲辰", AlmanacRules.ganzhiOfYear("2024-02-10"))
        assertEquals("癸卯", AlmanacRules.ganzhiOfYear("2023"))
        assertEquals("庚午", AlmanacRules.ganzhiOfYear(" 1990 "))
        assertEquals("", AlmanacRules.ganzhiOfYear("未知"))
        assertEquals("主事甲子吉星", AlmanacRules.buildRikeEntry(time, "1984", "主事").emit.let { (it as FortuneItem.JiXiong).jiTitle })
    }

    /** A burial: 山家 first, then 仙命 and one 祭主 request per host, each read with its own year. */
    @Test
    fun burialPlanCarriesShanXiangAndHostYears() {
        val args = buildRecord(arrayListOf(
            CaseFormEntry("坐向", " 子山午向兼癸丁"), CaseFormEntry("仙命", "1950"), CaseFormEntry("祭主", "1980,,"),
        ))
        assertEquals("子山午向", args.zuoxiangNormalized)
        assertEquals(listOf("1980"), args.jizhu)
        val plan = AlmanacRules.buildEntries(SchoolType.POTU, args, time, true)
        assertEquals(listOf(CourseType.YIXI, CourseType.RIKE, CourseType.RIKE), plan.steps.map { it.shot })
        // 山家 is asked for the sitting mountain and the facing: 子山午向 → 子 and 午.
        assertEquals("子" to "午", plan.steps[0].params["shan"] to plan.steps[0].params["xiang"])
        assertEquals(mapOf("rike_time" to time, "zhushi_time" to "1950-06-06", "shan" to "子", "xiang" to "午"), plan.steps[1].params)
        assertEquals(FortuneItem.JiXiong("仙命庚寅吉星", "仙命庚寅凶星"), plan.steps[1].emit)
        assertEquals(FortuneItem.JiXiong("祭主庚申吉星", "祭主庚申凶星"), plan.steps[2].emit)
        assertTrue(plan.steps[2].isAccumulate)
        assertEquals(SurveyState.MINGGUI_PLUS_SUIGUI, plan.tail?.source)
        assertEquals(PillarSub.NAYIN, plan.pillarSub)
    }

    /** 坐/向 written as "坐子向午" reads the same mountain; a later direction key overrides. */
    @Test
    fun formKeysAndOrientationForms() {
        val args = buildRecord(arrayListOf(CaseFormEntry("宅向", "坐壬向丙"), CaseFormEntry("主事", "1970")))
        assertEquals("壬山丙向", args.zuoxiangNormalized)
        assertEquals("壬", args.initial)
        assertEquals("丙", args.thirdChar)
        val plan = AlmanacRules.buildEntries(SchoolType.XINZHIDONGTU, args, time, false)
        val fengshui = plan.steps.last()
        assertEquals("1970-06-06", fengshui.params["zhushi_time"])
        assertEquals("壬" to "丙", fengshui.params["shan"] to fengshui.params["xiang"])
        // Types with no rule of their own get an empty plan, never a crash.
        assertTrue(AlmanacRules.buildEntries(SchoolType.NONE, args, time, true).steps.isEmpty())
    }

    /** 开生基 with hosts but no 寿星: the first host is still read as a 祭主. */
    @Test
    fun kaishengjiWithoutBirthdayPersonReadsEveryHostAsJizhu() {
        val args = buildRecord(arrayListOf(CaseFormEntry("坐向", "子山午向"), CaseFormEntry("祭主", "1980")))
        val plan = AlmanacRules.buildEntries(SchoolType.KAISHENGJI, args, time, false)
        assertEquals(FortuneItem.JiXiong("祭主庚申吉星", "祭主庚申凶星"), plan.steps.last().emit)
    }
}

package com.telriza.app.almanac

import almanac.DayArgs
import almanac.FortuneItem
import almanac.SchoolType
import almanac.buildRecord
import almanac.CaseFormEntry
import com.telriza.app.luopanapi.RikeDto
import com.telriza.app.rike.DayDetailLoader
import com.telriza.app.rike.RikeTypes
import com.telriza.app.server.TestServer
import com.telriza.app.v4.findHourEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RikeDetailTest {
    private val repo = RikeTypes()

    private fun ctx(day: String, args: DayArgs = DayArgs()) =
        RikeTypes.Ctx(RikeDto(type = "安葬", rikeTime = "$day 午时"), args, SchoolType.ANZANG, day)

    /** A record's day and chosen hour become the request time of every rike section. */
    @Test
    fun detailRequestTimeIsTheDayAtTheMiddleOfTheChosenHour() {
        val c = ctx("2024-02-10", buildRecord(arrayListOf(CaseFormEntry("坐向", "子山午向"))))
        assertEquals("2024-02-10 00:00:00", c.dayWithHour(0))
        assertEquals("2024-02-10 12:00:00", c.dayWithHour(6))
        assertEquals("2024-02-10 22:00:00", c.dayWithHour(11))
        assertEquals(true, c.isYinZhaiType)
    }

    /** A malformed day is refused before any request is sent. */
    @Test
    fun malformedDayIsAnErrorWithoutARequest() {
        val r = DayDetailLoader(6, ctx("2024-02"), repo).load()
        assertEquals(RikeTypes.Result.Err("课期格式异常:2024-02 午时"), r)
    }

    /** 金精鳌极 needs a sitting mountain; without one no request is made. */
    @Test
    fun aoJiWithoutMountainIsRefused() {
        val r = runBlocking { repo.aoJi(ctx("2024-02-10"), 6) }
        assertEquals(RikeTypes.Result.Err("未选择坐山,金精鳌极无法起局"), r)
    }

    /** Failed steps are reported under the label of what they would have shown. */
    @Test
    fun stepLabelsNameThePersonAndYear() {
        assertEquals("祭主甲子", repo.shanLabel(FortuneItem.JiXiong("祭主甲子吉星", "祭主甲子凶星")))
        assertEquals("乾命", repo.shanLabel(FortuneItem.Neutral))
        assertEquals("山家", repo.shanLabel(FortuneItem.ShanJia(false)))
    }

    /** The day almanac (Index/Zeri/q) is asked for the record's day and hour: its day and hour pillars follow them. */
    @Test
    fun dayAlmanacReadsThePillarsOfTheChosenDayAndHour() {
        TestServer.start()
        for ((day, hour, pillars) in listOf(Triple("2024-02-10", 6, "甲辰 庚午"), Triple("2024-02-11", 0, "乙巳 丙子"))) {
            val q = (DayDetailLoader(hour, ctx(day), repo).load() as RikeTypes.Result.Ok).data
            assertEquals(pillars, "${q.time?.dayName} ${findHourEntry(q, hour)?.getName()}")
        }
    }
}

package com.telriza.app.almanac

import almanac.CaseFormEntry
import almanac.PillarSub
import almanac.SchoolType
import almanac.parseCaseForm
import com.telriza.app.luopanapi.RikeDto
import almanac.FortuneMapper
import almanac.LabelPair
import com.telriza.app.projects.signIn
import com.telriza.app.rike.RikeRepo
import com.telriza.app.rike.ZeriTier
import com.telriza.app.server.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RikeCongChenTest {

    /** A 嫁娶 record's 丛辰 panel: each planned request goes to the server and becomes its sections. */
    @Test
    fun marriageRecordLoadsItsSectionsFromTheServer() {
        TestServer.start()
        val form = parseCaseForm(listOf(CaseFormEntry("乾命", "1990"), CaseFormEntry("坤命", "1992")))
        val ctx = RikeRepo.DetailContext(RikeDto(type = "嫁娶", rikeTime = "2024-02-10 12:00"), form, SchoolType.JIAQU, "2024-02-10")
        val cc = runBlocking { RikeRepo().loadCongChen(ctx, 6) }
        assertEquals(emptyList<String>(), cc.out.errors)
        // 坤 pair first (qianFirst is only for 纳采), then the 坤命 six spirits.
        assertEquals(listOf("坤命吉星", "坤命凶星", "乾命吉星", "乾命凶星", "论坤命六神"), cc.out.sections.map { it.nacaiTitle })
        assertEquals(PillarSub.LIU_SHEN, cc.out.pillarSub)
        assertEquals(4, cc.liuShen.size)
    }

    /** Membership stays in force: a signed-in user without a paid tier gets the stars without their VIP notes. */
    @Test
    fun unpaidUserGetsNoVipNotes() {
        signIn("13800000061")
        runBlocking { ZeriTier.refresh() }
        val paid = ZeriTier.isGoldenOrOrdinary()
        assertEquals(false, paid)
        val sector = mapOf("年" to listOf(mapOf("normal" to "天德", "vip" to "宜祭祀", "vvip" to "宜修造")))
        assertEquals(listOf(LabelPair("天德", "")), FortuneMapper.collectItems(sector, paid, ZeriTier.isGolden()))
        assertEquals(listOf(LabelPair("天德", "宜祭祀\n宜修造")), FortuneMapper.collectItems(sector, true, true))
    }
}

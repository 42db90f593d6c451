/*
 * Checks MeasureUtils on ruler readings with a 3.2 cm cun. evaluate gives the gua of a mountain, a
 * 丈/尺/寸 label, and star and white verdicts whose start depends on the gua and the DimensionSystem.
 * buildSegments gives one chi's span and its good whites.
 */
package com.telriza.app.tfdm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RulerVerdictTest {
    @Test
    fun kanHouseHeightReadsStarAndWhite() {
        // 子 belongs to 坎: 天父 starts the stars at 文 and the whites at 二黑
        val r = MeasureUtils.evaluate("子", DimensionSystem.TIANFU, 99.2, 3.2)
        assertEquals("坎", r.gua)
        // 99.2 / 3.2 = 31 cun, read as 3 chi 1 cun.
        assertEquals("0丈3尺1寸", r.size.label)
        assertEquals(Verdict("武曲", Grade.GOOD), r.star)
        assertEquals(Verdict("二黑", Grade.BAD), r.white)
    }

    @Test
    fun dimuStartsElsewhere() {
        // 地母 for 坎 starts at 破 / 六白
        val r = MeasureUtils.evaluate("申", DimensionSystem.DIMU, 35.2, 3.2)
        assertEquals(Verdict("破军", Grade.BAD), r.star)
        assertEquals(Verdict("六白", Grade.GOOD), r.white)
    }

    @Test
    fun roundedCunCarriesIntoTheNextChi() {
        // 39.6 cun rounds to 40 and carries into a whole 4 chi with no cun; no white is expected
        // then.
        val r = MeasureUtils.evaluate("子", DimensionSystem.TIANFU, 3.2 * 39.6, 3.2)
        assertEquals("0丈4尺整", r.size.label)
        assertEquals(4, r.size.wholeChi)
        assertNull(r.white)
    }

    @Test
    fun underOneChiHasNoStar() {
        val r = MeasureUtils.evaluate("子", DimensionSystem.TIANFU, 3.2 * 9, 3.2)
        assertNull(r.star)
        assertEquals(9, r.size.cunIndex)
    }

    @Test
    fun usableSegmentsKeepOnlyGoodWhites() {
        val g = MeasureUtils.buildSegments(3.2, 3, "文", "二黑")
        assertEquals(Grade.GOOD, g.star.luck)
        // Chi 3 spans 30 to 40 cun: 30 × 3.2 = 96 cm up to 40 × 3.2 = 128 cm.
        assertEquals(96, g.loCm)
        assertEquals(128, g.hiCm)
        assertEquals(listOf("六白", "八白", "九紫", "一白"), g.whites.map { it.white })
        assertEquals(false, MeasureUtils.isValidStep(0, "文"))
    }
}

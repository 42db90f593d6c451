/*
 * Checks EightMansionCalc: buildResult turns a birth year and a man/woman flag into a number, a
 * gua and its group, and directions lists the star and good/bad reading of each direction for a
 * house gua. Every check is a pure calculation with no shared state.
 */
package com.telriza.app.liqi

import com.telriza.app.screens.EightMansionCalc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MingGuaTest {
    @Test
    fun birthYear1984GivesDuiForManAndGenForWoman() {
        val man = EightMansionCalc.buildResult(1984, true)
        assertEquals("兑", man.gua)
        assertEquals("西四命", man.group)
        // The same year gives a different gua for a woman.
        assertEquals("艮", EightMansionCalc.buildResult(1984, false).gua)
    }

    @Test
    fun numberFiveGoesToKunForManAndGenForWoman() {
        // Number 5 has no gua of its own, so it goes to 坤 for a man and 艮 for a woman.
        assertEquals(5, EightMansionCalc.buildResult(1986, true).number)
        assertEquals("坤", EightMansionCalc.buildResult(1986, true).gua)
        assertEquals(5, EightMansionCalc.buildResult(1981, false).number)
        assertEquals("艮", EightMansionCalc.buildResult(1981, false).gua)
    }

    @Test
    fun yearsAfter2000AndBeforeYearOneStayInRange() {
        // Years from 2000 on still give a valid gua for both sexes.
        assertEquals("离", EightMansionCalc.buildResult(2000, true).gua)
        assertEquals("乾", EightMansionCalc.buildResult(2000, false).gua)
        assertEquals(9, EightMansionCalc.buildResult(0, true).n)
    }

    @Test
    fun kanHouseStarsByDirection() {
        // associateBy keys each direction by its gua so the star can be read per trigram.
        val stars = EightMansionCalc.directions("坎").associateBy { it.gua }
        assertEquals("伏位", stars.getValue("坎").star)
        assertEquals("生气", stars.getValue("巽").star)
        assertEquals("延年", stars.getValue("离").star)
        assertTrue(stars.getValue("震").good)
        assertEquals("六煞", stars.getValue("乾").star)
        assertFalse(stars.getValue("坤").good)
        // 五 is not a house gua, and the result is an empty list rather than an error.
        assertTrue(EightMansionCalc.directions("五").isEmpty())
    }
}

/*
 * Checks the tianxi tables: the 60-year yuan cycle counted from 1864, the split of white stars
 * into good, bad and neither, the 24-mountain ring with branches at odd places, directions, and
 * years in Chinese digits.
 */
package com.telriza.app.tianxi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TianxiTablesTest {
    @Test
    fun yuanChangesEverySixtyYearsFrom1864() {
        // 1864 opens 上元 and 1924 opens 中元, so 1984 opens 下元 and 2044 opens 上元 again; 1863 is still
        // in the prior 下元.
        assertEquals("下元", getYuan(1863))
        assertEquals("上元", getYuan(1864))
        assertEquals("上元", getYuan(1923))
        assertEquals("中元", getYuan(1924))
        assertEquals("下元", getYuan(2043))
        assertEquals("上元", getYuan(2044))
    }

    @Test
    fun whiteStarsSplitIntoGoodBadAndNeither() {
        assertTrue(isAusStar("九紫"))
        assertTrue(isBadStar("五黄"))
        assertFalse(isAusStar("六白") || isBadStar("六白"))
        assertFalse(isAusStar("九"))
    }

    @Test
    fun branchesSitOnTheOddMountains() {
        // 天喜 of a 子 year sits at mountain 2i+1 of the ring that starts at 壬
        assertEquals("子", MT24[BRANCH12.indexOf("子") * 2 + 1])
        assertEquals("亥", MT24[BRANCH12.indexOf("亥") * 2 + 1])
        assertEquals("正北", getDirection(1))
        assertEquals("正南", getDirection(13))
        assertEquals("二〇二六", toChineseNumber(2026))
    }
}

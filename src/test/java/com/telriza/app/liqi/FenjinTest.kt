/*
 * Checks the compass lookups: a bearing finds its fenjin cell across the north seam, mountain
 * names agree with the fenjin table, parseDegree reads a single mountain or a clockwise pair,
 * IndoorForm picks its bearing, and DegreeIndex puts every bearing in a bucket. Only static
 * helpers and data classes are called, so the tests share no state and can run in any order.
 */
package com.telriza.app.liqi

import com.telriza.app.liqi.MountainDirections.toIndoorDegree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FenjinTest {
    @Test
    fun degreeFindsItsFenjinAcrossNorth() {
        assertEquals("戊子", findSector(0.0)!!.ganzhi)
        // 359.0 gives the same cell as 0.0, so the cells wrap across north rather than ending at
        // 360.
        assertEquals("戊子", findSector(359.0)!!.ganzhi)
        // A negative bearing is accepted, and -1.0 lands in the mountain of index 0, like 359.
        assertEquals("子山午向", findSector(-1.0)!!.mountain)
        // a shared boundary belongs to the later cell
        assertEquals("丙午", findSector(175.5)!!.ganzhi)
        // The cell holding 0.0 is centred on 0, so it straddles north.
        assertEquals(0.0, findSector(0.0)!!.centerDegree(), 1e-9)
    }

    @Test
    fun mountainNamesMatchTheFenjinTable() {
        assertEquals("子山午向", MountainTable.mountainAt(0))
        assertEquals("午山子向", MountainTable.mountainAt(12))
        // Mountain 12 holds five sectors, one for each fenjin index 0..4 that IndoorForm uses.
        assertEquals(5, sectorsOnMountain(MountainTable.mountainAt(12)).size)
    }

    @Test
    fun parseDegreeTakesOnlyClockwiseSeams() {
        assertEquals(90.0, MountainDirections.parseDegree("卯")!!, 1e-9)
        // 子癸 lies 7.5 past 子 and 壬子 lies 7.5 before it, so a pair names the seam between two
        // neighbours read clockwise.
        assertEquals(7.5, MountainDirections.parseDegree("子癸")!!, 1e-9)
        assertEquals(352.5, MountainDirections.parseDegree("壬子")!!, 1e-9)
        // The same two names in counter-clockwise order are refused.
        assertNull(MountainDirections.parseDegree("癸子"))
        assertNull(MountainDirections.parseDegree("东南方"))
    }

    @Test
    fun indoorDegreeUsesManualThenFenjinThenMountain() {
        val form = IndoorForm("卧室", "", null, 6, 2, null, null)
        // With sit index 6 and fenjin 2 the bearing is 90; fenjin 0 gives 84, six degrees lower.
        assertEquals(90.0, form.toIndoorDegree()!!, 1e-9)
        assertEquals(84.0, form.copy(houseFenjin = 0).toIndoorDegree()!!, 1e-9)
        // a fenjin outside 0..4 falls back to the mountain's start
        assertEquals(90.0, form.copy(houseFenjin = 5).toIndoorDegree()!!, 1e-9)
        // A manual degree wins even when there is no house sit index.
        assertEquals(12.5, form.copy(manualDeg = 12.5, houseSitIdx = null).toIndoorDegree()!!, 1e-9)
        // With no manual degree and no sit index there is no bearing at all.
        assertNull(form.copy(houseSitIdx = null).toIndoorDegree())
        // roomInfo maps the room name to its RoomType.
        assertEquals(RoomType.CHUFANG, form.copy(room = "厨房").roomInfo)
    }

    @Test
    fun degreeBucketsCoverEveryBearing() {
        assertEquals(2, DegreeIndex.toBucket(0.0))
        // 0.0 is in bucket 2 while 352.5 starts bucket 0, so the buckets begin below north.
        assertEquals(0, DegreeIndex.toBucket(352.5))
        // between two ranges (x.49 .. x.5) the bearing keeps its bucket
        assertEquals(3, DegreeIndex.toBucket(4.495))
        // 352.495 falls in bucket 119, the one just before bucket 0, so the buckets wrap at that
        // seam.
        assertEquals(119, DegreeIndex.toBucket(352.495))
        assertEquals("子", DegreeIndex.lookupSector(359.9))
        assertEquals(kotlin.Pair(1, 0), DegreeIndex.splitIndex(10.0))
    }
}

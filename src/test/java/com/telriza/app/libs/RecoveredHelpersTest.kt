package com.telriza.app.libs

import com.telriza.app.screens.StakeAlign
import com.telriza.app.ui2.SourceFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Files that came in with their R8 helpers written out: the written-out code must keep the data rules. */
@RunWith(RobolectricTestRunner::class)
class RecoveredHelpersTest {
    @Test
    fun stakeAlignHashesLikeItCompares() {
        val a = StakeAlign(true, 1.5, 2.0, false)
        assertEquals(a, StakeAlign(true, 1.5, 2.0, false))
        assertEquals(a.hashCode(), StakeAlign(true, 1.5, 2.0, false).hashCode())
        // swapping the two distances must change the hash, so each field has its own weight
        assertNotEquals(a.hashCode(), StakeAlign(true, 2.0, 1.5, false).hashCode())
        assertEquals("StakeAlign(live=true, offCm=1.5, alongM=2.0, onLine=false)", a.toString())
    }

    @Test
    fun sourceFilterRejectsNonRtkAndMatchesStakeByContainment() {
        assertTrue(SourceFilter.matchesKind("测量", SourceFilter.MEASURE))
        assertFalse(SourceFilter.matchesKind("测量点", SourceFilter.MEASURE))
        assertTrue(SourceFilter.matchesKind("RTK放线", SourceFilter.STAKE))
        assertFalse(SourceFilter.matchesKind("相机", SourceFilter.STAKE))
        assertFalse(SourceFilter.matchesKind("测量", "other"))
    }
}

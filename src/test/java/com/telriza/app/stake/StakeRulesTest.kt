/*
 * Unit checks on the pure stake-out and survey helpers, with no screens involved.
 * StakeMath.destination builds target points at a known bearing and distance from a fixed origin.
 * The guide, azimuth-guide and angle helpers are then checked against those distances.
 * SurveyCalc.kind is checked on point lists of different sizes. The one stateful test writes an
 * accuracy through AccuracySettings and reads it back after init, so it relies on that object
 * keeping the value across initialisation.
 */
package com.telriza.app.stake

import com.telriza.app.RtkApp
import com.telriza.app.screens.StakeMath
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.screens.SurveyCalc
import app.survey.SurveyPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StakeRulesTest {
    /**
     * Fixed latitude/longitude origin shared by the geometry tests, used as the start point for
     * every destination call.
     */
    private val a = 30.5 to 114.3

    @Test
    fun arrivalNeedsTheStakeAccuracy() {
        // Target 0.029 m due north gives 2.9 cm remaining, which is inside the 3.0 cm limit passed
        // as the last argument, so arrived must be true.
        val g = StakeMath.guide(a, StakeMath.destination(a.first, a.second, 0.0, 0.029), null, 3.0)
        assertEquals(2.9, g.remainCm, 1e-3)
        assertTrue(g.arrived)
        // 0.035 m is 3.5 cm, just over the 3.0 cm limit, so the same call must report not arrived.
        assertFalse(StakeMath.guide(a, StakeMath.destination(a.first, a.second, 0.0, 0.035), null, 3.0).arrived)
        // With no current position (null first argument) the guide has nothing to measure from and
        // reports itself as not live.
        assertFalse(StakeMath.guide(null, a, null, 3.0).live)
    }

    @Test
    fun aChosenStakeAccuracyIsKeptAcrossARestart() {
        // The value is set before init runs, so the assertions below only pass if init keeps or
        // reloads the stored 0.3 rather than overwriting it with a default.
        AccuracySettings.setAccuracyCm(0.3)
        AccuracySettings.init(RuntimeEnvironment.getApplication() as RtkApp)
        assertEquals(0.3, AccuracySettings.getAccuracyCm(), 0.0)
        assertEquals("< 0.3 cm", AccuracySettings.formatCurrentAccuracy())
    }

    @Test
    fun theAxisDeltaWrapsAcrossNorth() {
        // The difference between 350° and 10° is returned as -20, not 340, so crossing north
        // yields the short signed delta.
        assertEquals(-20.0, StakeMath.signedDiff(350.0, 10.0), 1e-9)
        assertEquals(20.0, StakeMath.signedDiff(10.0, 350.0), 1e-9)
        assertEquals("北", StakeMath.dirName(359.0))
        assertEquals("西北", StakeMath.dirName(300.0))
    }

    @Test
    fun theAzimuthGuideTellsLeftFromRight() {
        val base = a
        // 5 m east and then 10 m north of the origin puts the point 5 m to the right of a ray
        // pointing due north, hence an offset of about 500 cm.
        val right = StakeMath.destination(a.first, a.second, 90.0, 5.0).let { StakeMath.destination(it.first, it.second, 0.0, 10.0) }
        val g = StakeMath.azGuide(base, 0.0, right, 3.0)
        assertEquals("偏右", g.side)
        assertEquals(500.0, g.offCm, 1.0)
        assertFalse(g.onLine)
        // behind the base point on the line is not on the stake-out ray
        assertFalse(StakeMath.azGuide(base, 0.0, StakeMath.destination(a.first, a.second, 180.0, 5.0), 3.0).onLine)
    }

    @Test
    fun theMeasureKindFollowsPointsAndHeight() {
        val p = SurveyPoint(30.5, 114.3)
        // The kind depends on point count and height: one point is a point, two a line, three an
        // area, and three with a non-zero height a volume.
        assertEquals("point", SurveyCalc.kind(listOf(p), 0.0))
        assertEquals("line", SurveyCalc.kind(listOf(p, p), 3.0))
        assertEquals("area", SurveyCalc.kind(listOf(p, p, p), 0.0))
        assertEquals("volume", SurveyCalc.kind(listOf(p, p, p), 2.0))
    }
}

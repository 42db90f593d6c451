/*
 * Checks SurveyGeometry on a 100 m square laid out in degrees, and how DeviceClassifier ranks
 * Bluetooth devices by name and service UUIDs.
 */
package com.telriza.app.rtk

import app.survey.SurveyGeometry
import app.survey.SurveyPoint
import com.telriza.app.rtk.bluetooth.DeviceClassifier
import com.telriza.app.rtk.bluetooth.DeviceKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SurveyRulesTest {
    // one metre of latitude in degrees on the projection's sphere
    private val m = 1.0 / 111_319.49

    @Test
    fun aSquareOfHundredMetresHasItsAreaPerimeterAndASlopedSide() {
        // 100 * m ≈ 0.000898°; two corners sit 10 m up and the others take the default height, so
        // the side from sq[1] to sq[2] climbs while it runs 100 m.
        val sq = listOf(SurveyPoint(0.0, 0.0), SurveyPoint(0.0, 100 * m), SurveyPoint(100 * m, 100 * m, 10.0), SurveyPoint(100 * m, 0.0, 10.0))
        assertEquals(10_000.0, SurveyGeometry.polygonArea(sq), 1.0)
        assertEquals(400.0, SurveyGeometry.perimeter(sq), 0.1)
        val side = SurveyGeometry.measureSegment(sq[1], sq[2])
        // The asserts expect a 10 m rise over 100 m: 10/100 = 10%, and √(100² + 10²) ≈ 100.499 m
        // along the slope.
        assertEquals(10.0, side.slopePercent, 0.01)
        assertEquals(100.5, side.slopeMeters, 0.01)
        // a bow tie crosses itself
        assertTrue(SurveyGeometry.isSelfIntersecting(listOf(sq[0], sq[2], sq[1], sq[3])))
    }

    @Test
    fun anOwnReceiverNameWinsOverHintsAndANamelessSerialServiceIsLikelyRtk() {
        // The classifier's own receiver name wins even with no UUIDs, a nameless device with the
        // one listed UUID is LIKELY_RTK, and a headset name with its UUID is OTHER.
        assertEquals(DeviceKind.OWN, DeviceClassifier.classifyDevice("ZGLuopan RTK", emptyList()))
        assertEquals(DeviceKind.LIKELY_RTK, DeviceClassifier.classifyDevice(null, listOf("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")))
        assertEquals(DeviceKind.OTHER, DeviceClassifier.classifyDevice("Headset", listOf("0000110b-0000-1000-8000-00805f9b34fb")))
    }
}

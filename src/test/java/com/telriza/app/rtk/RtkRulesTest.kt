/*
 * Checks NMEA rules without an Android runtime: NmeaParser's checksum check, the mapping of GGA
 * quality codes to fix states and systems, and RtkViewModel.parseGga on a fixed sentence, an empty
 * one and an RMC one.
 */
package com.telriza.app.rtk

import com.telriza.app.ui.RtkViewModel
import gnss.GnssSystem
import gnss.RtkFixState
import nmea.NmeaParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RtkRulesTest {
    /**
     * Ends at '*' with no checksum; withSum appends one.
     */
    private val gga = "\$GNGGA,092750.000,5321.6802,N,00630.3372,W,4,8,1.03,61.7,M,55.2,M,1.0,0001*"

    /**
     * XORs every character between the leading '$' and the closing '*' and appends the result as
     * two uppercase hex digits; "$AB*" gives 0x41 xor 0x42 = 0x03, so "$AB*03".
     */
    private fun withSum(body: String): String {
        var x = 0
        for (c in body.substring(1, body.length - 1)) x = x xor c.code
        return body + "%02X".format(x)
    }

    @Test
    fun aGgaWithAWrongOrMissingChecksumIsRejected() {
        val good = withSum(gga)
        assertTrue(NmeaParser.checksumOk(good))
        // Changing the quality from 4 to 5 keeps the old checksum, which then no longer matches.
        assertFalse(NmeaParser.checksumOk(good.replace(",4,8,", ",5,8,")))
        assertFalse(NmeaParser.checksumOk(gga.dropLast(1)))
    }

    @Test
    fun fixQualityMapsToTheSolutionState() {
        assertEquals(RtkFixState.RTK_FIXED, RtkFixState.fromGgaQuality(4))
        assertEquals(RtkFixState.RTK_FLOAT, RtkFixState.fromGgaQuality(5))
        assertEquals(RtkFixState.DGPS, RtkFixState.fromGgaQuality(2))
        assertEquals(RtkFixState.NONE, RtkFixState.fromGgaQuality(6))
        assertEquals(GnssSystem.INVALID, GnssSystem.fromCode(9))
        val s = RtkViewModel.parseGga(withSum(gga))!!
        assertEquals(RtkFixState.RTK_FIXED, s.fix)
        assertEquals(GnssSystem.RTK_FIXED, s.system)
        // 5321.6802 N is 53 + 21.6802/60 = 53.361337; 00630.3372 W is −(6 + 30.3372/60) =
        // −6.505620.
        assertEquals(53.361337, s.latitude!!, 1e-6)
        assertEquals(-6.505620, s.longitude!!, 1e-6)
        assertTrue(s.isUsable)
        // Quality 0 with blank coordinates still parses but is not usable; an RMC sentence gives
        // null.
        assertFalse(RtkViewModel.parseGga(withSum("\$GNGGA,092750.000,,,,,0,0,,,M,,M,,*"))!!.isUsable)
        assertNull(RtkViewModel.parseGga(withSum("\$GNRMC,092750.000,A,5321.6802,N,00630.3372,W,0.02,31.66,280511,,,A*")))
    }
}

/*
 * Assembles one GPGGA sentence from position and fix fields. Coordinates are converted to NMEA
 * degrees-and-minutes form. Numbers are formatted with Locale.ROOT so the decimal separator is
 * always a dot. A two-digit hex XOR checksum and CRLF are appended.
 */
package com.telriza.app.rtk.ntrip

import java.util.Locale
import kotlin.math.abs

/**
 * Builds standard GPGGA NMEA sentences for NTRIP GGA feedback.
 */
object NmeaGgaBuilder {

    fun buildGgaSentence(
        latitude: Double,
        longitude: Double,
        utcTime: String,
        satellites: Int,
        hdop: Double,
        altitude: Double,
        fixQuality: Int,
    ): String {
        val (latStr, latDir) = formatCoordinate(latitude, 2, "N", "S")
        val (lonStr, lonDir) = formatCoordinate(longitude, 3, "E", "W")
        val satStr = "%02d".format(Locale.ROOT, satellites)
        val hdopStr = "%.1f".format(Locale.ROOT, hdop)
        val altStr = "%.1f".format(Locale.ROOT, altitude)
        // The geoid separation is fixed at 0.0 M, the two trailing differential fields are left
        // empty, and utcTime is inserted exactly as passed in.
        val body = "GPGGA,$utcTime,$latStr,$latDir,$lonStr,$lonDir," +
            "$fixQuality,$satStr,$hdopStr,$altStr,M,0.0,M,,"
        // NMEA checksum: XOR of every character between '$' and '*'
        var xor = 0
        for (ch in body) {
            xor = xor xor ch.code
        }
        // The XOR is masked to one byte and printed as two uppercase hex digits, so a result of 10
        // becomes 0A.
        val checksum = "%02X".format(xor and 0xff)
        return "\$$body*$checksum\r\n"
    }

    fun formatCoordinate(
        value: Double,
        degDigits: Int,
        positive: String,
        negative: String,
    ): Pair<String, String> {
        val dir = if (value >= 0) positive else negative
        val abs = abs(value)
        // For example, latitude 31.5 gives deg 31 and 0.5 × 60 = 30.0 minutes, producing 3130.0000
        // N. Longitude uses three degree digits, so 121.25 becomes 12115.0000.
        val totalMin = Math.round(abs * 600000.0)
        val deg = (totalMin / 600000L).toInt()
        val degFmt = "%0${degDigits}d".format(Locale.ROOT, deg)
        val minFmt = "%07.4f".format(Locale.ROOT, (totalMin % 600000L) / 10000.0)
        return "$degFmt$minFmt" to dir
    }
}

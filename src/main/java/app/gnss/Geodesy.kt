package app.gnss

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * WGS-84 Earth model and the bit-level field decoding for the RTCM
 * antenna-position messages.
 */
object Geodesy {
    // RTCM 1005 and 1006 message lengths.
    const val LEN_1005 = 19
    const val LEN_1006 = 21

    // WGS-84 ellipsoid, for the base-position trig.
    private const val equatorialRadius = 6378137.0
    private const val flattening = 1.0 / 298.257223563
    /**
     * e² = f(2 − f), about 0.00669 for WGS-84.
     */
    private val eccentricitySquared = flattening * (2.0 - flattening)

    /** Base antenna position in ECEF metres. */
    data class BaseStation(val stationId: Int, val x: Double, val y: Double, val z: Double)

    /**
     * Straight-line distance in metres from the base at [base] to an observed
     * ECEF position ([lat]°/[lon]° on the WGS-84 ellipsoid at [height] metres).
     */
    fun distance(base: BaseStation, lat: Double, lon: Double, height: Double): Double {
        val phi = Math.toRadians(lat)
        val lam = Math.toRadians(lon)
        val sinPhi = sin(phi)
        // Prime-vertical radius of curvature; it equals equatorialRadius at the equator (sinPhi =
        // 0) and grows toward the poles.
        val n = equatorialRadius / sqrt(1.0 - eccentricitySquared * sinPhi * sinPhi)
        val obsX = (n + height) * cos(phi) * cos(lam)
        val obsY = (n + height) * cos(phi) * sin(lam)
        // Z uses N(1 − e²) because the ellipsoid is flattened along the polar axis.
        val obsZ = (n * (1.0 - eccentricitySquared) + height) * sinPhi
        val dx = base.x - obsX
        val dy = base.y - obsY
        val dz = base.z - obsZ
        return sqrt(dx * dx + dy * dy + dz * dz)
    }

    // --- Bit-level field extraction ----------------------------------------
    // RTCM packs fields into arbitrary bit widths that don't align to byte
    // boundaries, so read bit-by-bit (MSB of each byte first).

    /** Reads [nBits] (≤ 64) starting [startBit] bits into the payload at [off]. */
    fun readBits(off: Int, startBit: Int, nBits: Int, msg: ByteArray): Long {
        var v = 0L
        // Bits are shifted in one at a time; e.g. nBits = 4 from bit 6 of 0x03 0xC0 reads 1,1,1,1
        // = 15. Every byte up to off + (startBit + nBits − 1) / 8 must exist, or indexing throws.
        for (k in 0 until nBits) {
            val b = startBit + k
            val byteVal = msg[off + (b ushr 3)].toInt() and 0xFF
            val bit = (byteVal ushr (7 - (b and 7))) and 1
            v = (v shl 1) or bit.toLong()
        }
        return v
    }

    /** Sign-extends a 38-bit two's-complement field. */
    fun readSigned38(off: Int, startBit: Int, msg: ByteArray): Long {
        val u = readBits(off, startBit, 38, msg)
        // Bit 37 is the sign; subtracting 2^38 maps e.g. all 38 bits set to −1.
        return if (u and (1L shl 37) != 0L) u - (1L shl 38) else u
    }
}

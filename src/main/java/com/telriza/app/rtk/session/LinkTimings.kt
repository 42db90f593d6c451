package com.telriza.app.rtk.session

/** Named timings for link establishment. */
object LinkTimings {
    /** Short NMEA listen window. */
    const val NMEA_GRACE_MS = 2_000L

    /** Number of GGA lines to sample. */
    const val GGA_SAMPLE = 3

    /** Total sniff budget before giving up. */
    const val SNIFF_TIMEOUT_MS = 8_000L

    /** Poll cadence while sniffing. */
    const val POLL_MS = 200L

    /** Timeout after which the device is used as the correction source. */
    const val DEVICE_FALLBACK_MS = 20_000L

    /**
     * Snapshot of link state observed while sniffing.
     *
     * @param elapsedMs        Time elapsed since the sniff window opened, in milliseconds.
     * @param bytes            Bytes received so far.
     * @param nmeaLines        Number of NMEA lines seen.
     * @param ggaCount         Number of GGA sentences seen.
     * @param sawRtk           Whether an RTK fix has been seen.
     * @param corsConfigured   Whether a CORS source is configured.
     * @param recentCors       Whether CORS corrections have been observed recently.
     * @param sinceFirstNmeaMs Milliseconds since the first NMEA sentence; null if none received.
     */
    data class Observation(
        val elapsedMs: Long,
        val bytes: Long,
        val nmeaLines: Int,
        val ggaCount: Int,
        val sawRtk: Boolean,
        val corsConfigured: Boolean,
        val recentCors: Boolean,
        val sinceFirstNmeaMs: Long?,
    )
}

/*
 * Turns one Observation of link counters into one Decision through a fixed priority chain, with no
 * state or side effects, so the same input always gives the same output. heartbeatLoop builds a
 * fresh Observation every POLL_MS while sniffing and maps the result to a state change, a hint or
 * a CORS login; it also reads DEVICE_FALLBACK_MS for its stale device-diff check. Because
 * GGA_SAMPLE is checked before SNIFF_TIMEOUT_MS, reaching that many GGA fixes decides before the
 * 8000 ms timeout, while fewer must wait for it.
 */
package com.telriza.app.rtk.session

/**
 * Pure source-decision policy for the heartbeat sniff. The heartbeat loop samples
 * [Observation] each poll and acts on the returned [Decision].
 */
object HeartbeatPolicy {
    /** Observable link facts at one poll instant. */
    data class Observation(
        val elapsedMs: Long,        // ms since the heartbeat started
        val bytes: Long,            // total raw bytes received
        val nmeaLines: Int,         // NMEA sentences seen
        val ggaCount: Int,          // GGA fixes decoded
        val sawRtk: Boolean,        // an RTK 固定/浮点 fix was seen
        val corsConfigured: Boolean,
        val recentCors: Boolean,    // recent CORS activity
        val sinceFirstNmeaMs: Long?, // ms since the first NMEA we saw (null if none yet)
    )

    /** The single outcome of a poll. The loop maps this to exactly one action. */
    sealed interface Decision {
        /** No decision yet; keep waiting. */
        data object Wait : Decision
        /** Wait for differential corrections. */
        data object WaitDiff : Decision
        /** Use the device's own differential solution. */
        data object UseDevice : Decision
        /** Use CORS corrections. */
        data object UseCors : Decision
        /** Link produced no NMEA in the window. bytes==0 → NO_BYTES else NO_NMEA. */
        data class NoData(val isZeroBytes: Boolean) : Decision
    }

    // ── Constants (do not change values) ──────────────────────────────────
    /** Heartbeat poll interval. */
    const val POLL_MS: Long = 200L
    /** GGA fixes needed before deciding. */
    const val GGA_SAMPLE: Int = 3
    /** Device RTK silence after which the device diff counts as stale. */
    const val DEVICE_FALLBACK_MS: Long = 20000L
    /** RTK 固定/浮点 never observed by this timeout ⇒ device diff absent. */
    const val SNIFF_TIMEOUT_MS: Long = 8000L
    /** Grace after the first NMEA before deciding without a GGA fix. */
    const val NMEA_GRACE_MS: Long = 2000L

    /**
     * Decide the next sniff action. Priority order — the FIRST matching branch wins;
     * exactly one [Decision] is produced.
     */
    fun decide(o: Observation): Decision = when {
        // 1. CORS configured and recently active → let CORS drive.
        o.corsConfigured && o.recentCors -> Decision.UseCors
        // 2. Device diff (RTK fix) seen, no CORS to take over.
        o.sawRtk -> Decision.UseDevice
        // 3. Enough GGA fixes: use CORS if configured, else wait for differential.
        o.ggaCount >= GGA_SAMPLE ->
            if (o.corsConfigured) Decision.UseCors else Decision.WaitDiff
        // 4. Sniff window elapsed without a fix / diff.
        o.elapsedMs >= SNIFF_TIMEOUT_MS -> when {
            // Zero NMEA lines by the timeout splits on raw bytes: none at all is NoData(true), and
            // bytes with no sentences is NoData(false). With lines but no GGA, a null
            // sinceFirstNmeaMs counts as 0, so a first NMEA 1500 ms ago gives Wait, and at 2000 ms
            // the check falls through to the CORS choice.
            o.nmeaLines == 0 -> Decision.NoData(isZeroBytes = o.bytes == 0L)
            // NMEA arrived but no GGA fix yet: wait out the grace period.
            o.ggaCount <= 0 && (o.sinceFirstNmeaMs ?: 0L) < NMEA_GRACE_MS -> Decision.Wait
            // Otherwise use CORS if configured, else wait for differential.
            o.corsConfigured -> Decision.UseCors
            else -> Decision.WaitDiff
        }
        else -> Decision.Wait
    }
}

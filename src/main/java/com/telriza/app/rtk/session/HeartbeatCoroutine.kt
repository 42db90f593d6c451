/*
 * Runs a polling loop for one RtkSession that, while no differential source is chosen and no login
 * is active, feeds link counters into HeartbeatPolicy.decide and turns the decision into a state
 * change, a hint, or a CORS login. On every pass, sniffing or not, it then builds a
 * SessionHealth.Verdict from the session's snapshot times and passes it with the previous verdict
 * to applyStatusChange. The loop sleeps POLL_MS between passes and ends when the coroutine is
 * cancelled or the phase becomes ERROR.
 */
package com.telriza.app.rtk.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** The heartbeat loop: sniffs link health, drives the state machine, and runs the cadence checks. */
internal suspend fun CoroutineScope.heartbeatLoop(session: RtkSession) {
    // Fixed start time; elapsedMs in each observation is measured from here, so the sniff timeout
    // counts from loop start.
    val start = session.now().toLong()
    var state = SessionHealth.Verdict.none()
    // Last hint sent through onHintChanged, passed back as the previous value on the next change;
    // decisions that set no hint leave it untouched.
    var hint: LinkHint? = null
    while (isActive) {
        val s = session.mutableState.value
        // ERROR ends the loop for good; nothing here restarts it.
        if (s.phase == LinkPhase.ERROR) return
        // Sniff only while no differential source is chosen and no login is running.
        if (s.diffSource == DiffSource.NONE && (session.loginJob == null || !session.loginJob!!.isActive)) {
            val now = session.now().toLong()
            val decision = HeartbeatPolicy.decide(
                HeartbeatPolicy.Observation(
                    elapsedMs = now - start,
                    bytes = session.mutableDiag.value.nmeaBytes,
                    nmeaLines = session.nmeaLines,
                    ggaCount = session.ggaCount,
                    sawRtk = session.sawRtk,
                    corsConfigured = session.cors.isConfigured,
                    recentCors = session.isRecentCors,
                    sinceFirstNmeaMs = session.firstNmeaAt?.let { now - it },
                ),
            )
            when (decision) {
                HeartbeatPolicy.Decision.UseDevice -> {
                    session.appendDiag("检测到设备自带差分(RTK 固定/浮点解)，不使用 CORS")
                    session.setLinkState(
                        LinkPhase.LINKED,
                        "device-diff",
                        update = { it.copy(diffSource = DiffSource.DEVICE) },
                    )
                }
                HeartbeatPolicy.Decision.UseCors -> {
                    if (!session.cors.isConfigured) {
                        session.onHintChanged(LinkHint.WAIT_DIFF, hint)
                        hint = LinkHint.WAIT_DIFF
                    } else {
                        session.startLogin("sniff")
                    }
                }
                is HeartbeatPolicy.Decision.NoData -> {
                    val next = if (decision.isZeroBytes) LinkHint.NO_BYTES else LinkHint.NO_NMEA
                    session.onHintChanged(next, hint)
                    hint = next
                }
                HeartbeatPolicy.Decision.Wait -> session.onLinkFix(session.sawRtk)
                HeartbeatPolicy.Decision.WaitDiff -> {
                    session.onHintChanged(LinkHint.WAIT_DIFF, hint)
                    hint = LinkHint.WAIT_DIFF
                }
            }
        }
        // Health checks run on every pass with a fresh clock reading, even after a source is
        // chosen.
        val now = session.now().toLong()
        val times = session.snapshotTimes
        val cur = session.mutableState.value
        val configured = session.cors.isConfigured
        val flowing = session.cors.isFlowing
        val deviceDiff = cur.diffSource == DiffSource.DEVICE
        val linked = cur.phase == LinkPhase.LINKED
        // Thresholds are in ms: linked with lastDataAt 1000 and now 6000 gives 5000, so bleStale
        // is true; noFix needs 15000 ms since the first NMEA with no position yet.
        val verdict = SessionHealth.Verdict(
            bleStale = linked && times.lastDataAt != null && now - times.lastDataAt!! >= 5000L,
            corsDead = flowing && times.lastWrittenAt > 0L && now - times.lastWrittenAt >= 5000L,
            rtcmStall = flowing && times.lastRtcmAt != null && now - times.lastRtcmAt!! >= 10000L,
            corsDataStale = deviceDiff && configured && !flowing && times.lastRtkAt != null &&
                now - times.lastRtkAt!! >= HeartbeatPolicy.DEVICE_FALLBACK_MS,
            noFix = linked && cur.fix != null && !cur.fix!!.isFixed &&
                times.lastPosAt == null && times.firstNmeaAt != null &&
                now - times.firstNmeaAt!! >= 15000L,
        )
        session.applyStatusChange(state, verdict)
        state = verdict

        delay(HeartbeatPolicy.POLL_MS)
    }
}

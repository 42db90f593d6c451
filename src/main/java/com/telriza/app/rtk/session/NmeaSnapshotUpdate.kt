/*
 * Reducer that folds one chunk's results into LinkState: it adds the chunk's byte size, keeps the
 * old fix when position is null, and copies the session's current counters and last lines.
 */
package com.telriza.app.rtk.session

import gnss.GnssFix

class NmeaSnapshotUpdate(
    val rawBytes: ByteArray,
    val position: GnssFix?,
    val session: RtkSession,
    val nmeaSummary: String
) : (LinkState) -> LinkState {
    override fun invoke(p1: LinkState): LinkState {
        return p1.copy(
            nmeaBytes = p1.nmeaBytes + rawBytes.size,
            fix = position ?: p1.fix,
            posUpdates = session.posUpdates,
            posSource = session.posSource,
            nmeaSummary = nmeaSummary,
            checksumFails = session.checksumFails,
            lastPosLine = session.lastPosLine,
            lastRawLine = session.lastRawLine
        )
    }
}

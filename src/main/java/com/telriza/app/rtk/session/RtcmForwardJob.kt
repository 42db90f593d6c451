package com.telriza.app.rtk.session

import com.telriza.app.rtk.ntrip.NtripStream
import kotlinx.coroutines.CoroutineScope

/**
 * RTCM forwarding job.
 *
 * Each incoming RTCM chunk is written to the transport. The forwarded byte count,
 * the time of the last progress and the time of the last MSM message are recorded
 * on the session, then the session state is updated.
 */
internal class RtcmForwardJob(
    private val ntripClient: NtripStream,
    private val session: RtkSession,
) {
    suspend fun start(scope: CoroutineScope) {
        ntripClient.receiveChunks().collect { chunk ->
            val writeResult = runCatching { session.transport.write(chunk) }
            val msmCount = runCatching { session.onRtcmForward(chunk) }.getOrDefault(0)
            val currentEpoch = session.transport.timestamp
            val now = session.now()

            // A negative transport counter means it is unavailable; count from the state instead.
            val nextWritten = if (currentEpoch < 0) {
                if (writeResult.isSuccess) session.state.value.rtcmBytesForwarded + chunk.size
                else session.state.value.rtcmBytesForwarded
            } else {
                currentEpoch
            }

            val encoding = nextWritten > session.encodingReferenceEpoch
            if (encoding) {
                session.encodingReferenceEpoch = nextWritten
                session.lastEncodingAt = now
            }

            if (msmCount > 0) {
                session.lastMsmAt = now
            }

            session.dispatch(RtcmForwarded(chunk, encoding, session, writeResult, nextWritten))
        }
    }
}

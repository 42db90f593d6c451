/*
 * Reducer run after each RTCM write. It adds the written bytes, stamps the time, refreshes diff
 * and station details from the session and client, and records failures.
 */
package com.telriza.app.rtk.session

class SessionWriteUpdate(
    val rawBytes: ByteArray,
    val clearFirst: Boolean,
    val session: RtkSession,
    val result: Result<*>,
    val timestamp: Long
) : (LinkState) -> LinkState {
    /**
     * clearFirst only ever clears the stall flag; false keeps it as it was. The failure text uses
     * the exception message, or the class name if that is missing, or the literal fallback.
     */
    override fun invoke(p1: LinkState): LinkState {
        return p1.copy(
            rtcmBytes = p1.rtcmBytes + rawBytes.size,
            lastRtcmAt = timestamp,
            isRtcmStalled = if (clearFirst) false else p1.isRtcmStalled,
            diffFormat = session.corsClient.diffFormat(),
            diffSource = session.diffSource,
            lastFixAt = session.lastFixAt,
            stationId = session.baseStation?.stationId,
            baselineKm = session.baselineKm,
            caster = session.corsClient.caster(),
            rtcmWriteFails = if (result.isFailure) p1.rtcmWriteFails + 1 else p1.rtcmWriteFails,
            lastWriteErr = if (result.isFailure) result.exceptionOrNull().let { t ->
                t?.message ?: t?.javaClass?.simpleName ?: "写入失败"
            } else p1.lastWriteErr
        )
    }
}

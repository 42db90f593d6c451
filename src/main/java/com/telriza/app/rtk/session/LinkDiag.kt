package com.telriza.app.rtk.session

/**
 * 相对 [LinkState] 更"运维"的诊断快照。
 */
data class LinkDiag(
    val rtcmBytes: Long = 0L,
    val rtcmWritten: Long = 0L,
    val rtcmHanded: Long = 0L,
    val rtcmStalled: Boolean = false,
    val rtcmWriteFails: Int = 0,
    val lastWriteErr: String = "",
    val rtcmDropped: Long = 0L,
    val rtcmTypes: String = "",
    val baseStationId: Int? = null,
    val baselineKm: Double? = null,
    val corsJunkBytes: Long = 0L,
    val transportInfo: String = "",
    val corsStalled: Boolean = false,
    val corsRelogins: Int = 0,
    val nmeaBytes: Long = 0L,
    val ggaSent: Int = 0,
    val ggaOk: Int = 0,
    val ggaFail: Int = 0,
    val lastGga: String = "",
    val ggaSeeded: Int = 0,
    val posUpdates: Int = 0,
    val posSource: String = "",
    val sentenceStat: String = "",
    val checksumFails: Int = 0,
    val lastPosLine: String = "",
    val lastRawLine: String = "",
    val lastTransition: String = "",
    val log: List<String> = emptyList(),
)

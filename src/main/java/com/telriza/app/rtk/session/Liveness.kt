package com.telriza.app.rtk.session

/**
 * 活性状态 (liveness tracking): 记录各类数据最近一次到达的时刻。
 */
internal data class Liveness(
    val firstNmeaAt: Long? = null,
    val lastDataAt: Long? = null,      // 最近一次收到 NMEA 字节的时刻(nowMs)。
    val lastRtkAt: Long? = null,       // 最近一次有效 RTK 解(FIXED/FLOAT)的时刻。
    /** 最近一次收 RTCM 字节时刻。null=从未收。 */
    val lastRtcmAt: Long? = null,
    val lastWrittenAt: Long = 0L,
    val lastWrittenValue: Long = -1L,
    val lastPosAt: Long? = null,
)

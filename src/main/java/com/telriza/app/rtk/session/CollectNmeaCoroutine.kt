package com.telriza.app.rtk.session

// 持续收 NMEA，每行解析位置、累计 GGA 状态（无效行标记，不丢弃）。
suspend fun RtkSession.collectNmea() {
    // A single collector handles every chunk, so the line buffer and counters carry over between
    // chunks.
    corsClient.nmeaFlow().collect(
        NmeaLineCollector(session = this@collectNmea)
    )
}

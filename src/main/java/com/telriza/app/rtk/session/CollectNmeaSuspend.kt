/*
 * Collects the transport's byte flow, splits it into NMEA sentences, counts sentence types, parses
 * GGA fixes and positions, and keeps running counters in the session's mutable fields. After each
 * chunk, it combines the last GGA with the newest position into a solution, pushes that into the
 * link state, and refreshes the diagnostics snapshot. Flow collection handles chunks one at a
 * time, so the buffer and counters see them in arrival order.
 */
package com.telriza.app.rtk.session

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import nmea.NmeaParser
import nmea.RtkFixState
import nmea.RtkSolution

// 收集传输层送来的 NMEA 字节流。
internal suspend fun RtkSession.collectNmea() {
    transport.incoming().collect(NmeaCollector(this))
}

/**
 * 逐块接收 NMEA 字节: 拆句、统计句型、解析 GGA 与位置, 再刷新定位解和诊断快照。
 */
private class NmeaCollector(private val s: RtkSession) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        val s = s
        // Stamped on every chunk, even one that holds no complete sentence.
        s.lastDataAt = s.now()
        // The buffer carries partial text between chunks, so a sentence split across two chunks is
        // joined again.
        s.nmeaBuf.append(String(value, Charsets.US_ASCII))
        // 拆出完整的 NMEA 句子 (以 \n 或 \r 结尾)。
        while (true) {
            // A CRLF ending leaves an empty line at the LF, which gets an empty kind and yields no
            // position.
            val idx = (0 until s.nmeaBuf.length).firstOrNull { s.nmeaBuf[it] == '\n' || s.nmeaBuf[it] == '\r' } ?: break
            var line = s.nmeaBuf.substring(0, idx).also { s.nmeaBuf.delete(0, idx + 1) }
            // 丢掉 '$' 之前的杂字节。
            val dollar = line.indexOf('$')
            // A line with no '$' is kept as it is and ends up with an empty kind.
            if (dollar > 0) line = line.substring(dollar)
            val sent = line.trim()
            // 句型取地址字段末 3 位 (如 GPGGA → GGA)。
            val kind = if (sent.startsWith("$")) {
                val comma = sent.indexOf(',')
                val head = if (comma >= 0) sent.substring(1, comma) else sent.substring(1)
                // For example, "$GNGGA,..." gives head GNGGA and kind GGA. A head shorter than
                // three characters is used whole.
                if (head.length >= 3) head.takeLast(3) else head
            } else ""
            if (kind.isNotEmpty()) {
                s.typeCounts[kind] = (s.typeCounts[kind] ?: 0) + 1
                s.lastRawLine = sent
            }
            var gga: RtkSolution? = null
            if (sent.startsWith("$")) {
                val star = sent.indexOf('*')
                // The checksum after '*' is removed before splitting. Empty fields stay in place,
                // so field indexes remain positional.
                val body = if (star >= 0) sent.substring(1, star) else sent.substring(1)
                val f = body.split(',')
                // At least 10 fields are needed to reach altitude at index 9. Fields 13 and 14 are
                // optional through getOrNull.
                if (f.isNotEmpty() && f[0].endsWith("GGA") && f.size >= 10) {
                    // A missing or non-numeric quality field is treated as quality 0.
                    val fix = RtkFixState.fromGgaQuality(f.getOrNull(6)?.trim()?.toIntOrNull() ?: 0)
                    val lat = NmeaParser.parseCoord(f.getOrNull(2), f.getOrNull(3))
                    val lon = NmeaParser.parseCoord(f.getOrNull(4), f.getOrNull(5))
                    val sats = f.getOrNull(7)?.trim()?.toIntOrNull()
                    val hdop = f.getOrNull(8)?.trim()?.toDoubleOrNull()
                    val alt = f.getOrNull(9)?.trim()?.toDoubleOrNull()
                    val utc = f.getOrNull(1)?.trim()?.takeIf { it.isNotEmpty() }
                    val diffAge = f.getOrNull(13)?.trim()?.toDoubleOrNull()
                    val station = f.getOrNull(14)?.trim()?.takeIf { it.isNotEmpty() }
                    gga = RtkSolution(fix, lat, lon, sats, hdop, alt, utc, diffAge, station)
                }
            }
            // lastGga keeps the latest parsed GGA even when its checksum fails. Only the counters
            // below require a valid checksum.
            if (gga != null) s.lastGga = gga
            if (NmeaParser.isNmeaLine(line)) {
                if (!NmeaParser.checksumOk(line)) s.checksumFails++
                if (s.firstNmeaAt == null) s.firstNmeaAt = s.now()
                // Only checksum-valid GGA sentences count as valid. A FIXED or FLOAT fix updates
                // lastRtkAt and calls onRtkFix once for each such sentence.
                if (gga != null && NmeaParser.checksumOk(line)) {
                    val q = gga.fix
                    if (q == RtkFixState.RTK_FIXED || q == RtkFixState.RTK_FLOAT) {
                        s.lastRtkAt = s.now()
                        s.onRtkFix()
                    }
                    s.validGgaCount++
                }
                s.nmeaLines++
            }
            // 从 GGA/GNS/RMC/GLL 中取经纬度 (RMC 需状态 A, GLL 状态非 V)。
            var pos: Pair<Double, Double>? = null
            if (sent.startsWith("$")) {
                val star = sent.indexOf('*')
                val body = if (star >= 0) sent.substring(1, star) else sent.substring(1)
                val f = body.split(',')
                if (f.isNotEmpty()) {
                    val head = f[0]
                    if (head.endsWith("GGA")) {
                        // GGA and GNS keep latitude and longitude at fields 2 to 5. RMC shifts
                        // them by one because of its status field, and GLL starts them at field 1.
                        pos = NmeaParser.latLon(f, 2, 3, 4, 5)
                    } else if (head.endsWith("GNS")) {
                        pos = NmeaParser.latLon(f, 2, 3, 4, 5)
                    } else if (head.endsWith("RMC")) {
                        if (f.getOrNull(2)?.trim() == "A") {
                            pos = NmeaParser.latLon(f, 3, 4, 5, 6)
                        }
                    } else if (head.endsWith("GLL")) {
                        // GLL is accepted when its status is missing or is anything other than V.
                        if (f.getOrNull(6)?.trim()?.uppercase() != "V") {
                            pos = NmeaParser.latLon(f, 1, 2, 3, 4)
                        }
                    }
                }
            }
            if (pos != null) {
                val lat = pos.first
                val lon = pos.second
                val prevLat = s.lastLat
                val prevLon = s.lastLon
                // posUpdates counts only changed coordinates, but the fields below refresh on
                // every position, including a repeated one.
                if (prevLat == null || lat != prevLat || prevLon == null || lon != prevLon) {
                    s.posUpdates++
                }
                s.lastLat = lat
                s.lastLon = lon
                s.lastPosAt = s.now()
                s.posSource = kind
                s.lastPosLine = sent
            }
        }
        // 没有完整句子时, 防止缓冲无限增长。
        if (s.nmeaBuf.length > 4096) {
            // For example, a 5000-character buffer with no line break drops its oldest 3976
            // characters and keeps the newest 1024.
            s.nmeaBuf.delete(0, s.nmeaBuf.length - 1024)
        }
        val lastLat = s.lastLat
        val lastGga = s.lastGga
        // The fix and metadata come from the last GGA, and the position comes from the newest
        // sentence of any type. A position with no GGA is labeled GPS. With no position, the last
        // GGA is used as it is, and if that is null too, LinkState is left alone.
        val sol = if (lastGga != null && lastLat != null) {
            lastGga.copy(lat = lastLat, lon = s.lastLon)
        } else if (lastLat != null) {
            RtkSolution(RtkFixState.GPS, lastLat, s.lastLon, null, null, null, null, null, null)
        } else {
            lastGga
        }
        // Rendered as "GGA:12 RMC:12" in the map's iteration order.
        val typeSummary = s.typeCounts.entries.joinToString(" ") { "${it.key}:${it.value}" }
        if (sol != null) {
            s.applyStateUpdate { l: LinkState -> l.copy(solution = sol) }
        }
        // 只用 update { copy(字段) } 刷新诊断快照中变化的字段。
        s.mutableDiag.update { it.copy(
            nmeaBytes = it.nmeaBytes + value.size, posUpdates = s.posUpdates, posSource = s.posSource,
            rtcmTypes = typeSummary, checksumFails = s.checksumFails, lastPosLine = s.lastPosLine,
            lastRawLine = s.lastRawLine) }
    }
}

/*
 * Turns raw NMEA byte chunks into lines and folds each line into the shared RtkSession state. Each
 * emit appends its chunk to session.lineBuffer and then pulls out one line at a time, up to the
 * first CR or LF. Each line feeds three steps in turn: per-type sentence counts, a GGA parse into
 * lastPosition with checksum counters, and a latitude/longitude update from GGA, GNS, RMC or GLL.
 * When no complete line is left, one NmeaSnapshotUpdate goes to applyUpdate. All buffers and
 * counters live on the session, so a sentence split across chunks is joined again on a later emit.
 */
package com.telriza.app.rtk.session

import gnss.GnssFix
import gnss.GnssParser
import gnss.GnssSystem
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own; the same session may be read elsewhere while emit changes its fields.
 */
class NmeaLineCollector(
    private val session: RtkSession
) : FlowCollector<ByteArray> {
    /**
     * The loop exits only through the return in the no-more-lines branch, so every call, even one
     * with an empty chunk, ends with exactly one applyUpdate.
     */
    override suspend fun emit(value: ByteArray) {
        val bytes = value
        // Set for every chunk, including chunks that finish no line.
        session.lastRxAt = session.clock()
        session.lineBuffer.append(
            String(
                bytes,
                Charsets.UTF_8
            )
        )
        while (true) {
            val len = session.lineBuffer.length
            var idx = -1
            var i = 0
            // Finds the first CR or LF. With CRLF endings the CR ends the line, and the LF then
            // gives an empty line on the next pass, which adds no sentence count and no position.
            while (i < len) {
                val ch = session.lineBuffer[i]
                if (ch == '\n' || ch == '\r') {
                    idx = i
                    break
                }
                ++i
            }
            if (idx < 0) {
                // 没有完整行了：缓冲过长只留尾部，然后推送一次快照
                if (session.lineBuffer.length > 4096) {
                    session.lineBuffer.delete(
                        0,
                        session.lineBuffer.length - 1024
                    )
                }
                // Uses the last accepted GGA fix but puts in the newest lat/lon from any position
                // sentence. With no GGA yet, it builds a bare fix tagged GPS. With no lat at all
                // it passes lastPosition unchanged, and that may be null.
                var summaryPosition: GnssFix? = session.lastPosition
                if (summaryPosition != null && session.lastLat != null) {
                    summaryPosition = GnssFix.withLatLon(
                        summaryPosition,
                        session.lastLat,
                        session.lastLon
                    )
                } else if (session.lastLat != null) {
                    summaryPosition = GnssFix(
                        fixQuality = GnssSystem.GPS,
                        latitude = session.lastLat,
                        longitude = session.lastLon
                    )
                }
                // For example "GGA:10 RMC:10", in the map's iteration order.
                val summary = session.sentenceStats.entries.joinToString(
                    " "
                ) { "${it.key}:${it.value}" }
                // rawBytes is the whole chunk, so the byte total grows once per emit and not per
                // line.
                session.applyUpdate(
                    NmeaSnapshotUpdate(
                        rawBytes = bytes,
                        position = summaryPosition,
                        session = session,
                        nmeaSummary = summary
                    )
                )
                return
            }
            // The terminator is excluded here, and the delete of idx + 1 removes it from the
            // buffer as well.
            var line = session.lineBuffer.substring(
                0,
                idx
            )
            session.lineBuffer.delete(
                0,
                idx + 1
            )
            // Drops any noise before the first '$'; d of 0 or -1 leaves the line as it is.
            val d = line.indexOf(
                '$'
            )
            if (d > 0) {
                line = line.substring(
                    d
                )
            }
            val parts = line.trim()
            // At most the last three characters after '$' and before the first comma. Lines
            // without '$' get "" and are not counted.
            val sentType = if (!parts.startsWith(
                    "$"
                )
            )
                ""
            else {
                // Examples: "$GNGGA,..." gives "GGA", "$PUBX,..." gives "UBX" and "$GP,..." gives
                // "GP".
                val s1 = parts.indexOf(
                    ',',
                    0,
                    false
                )
                (if (s1 >= 0) parts.substring(
                    1,
                    s1
                )
                else parts.substring(
                    1
                )).let { if (it.length < 3) it else it.takeLast(3) }
            }
            // lastSentence also changes for lines whose checksum later fails.
            if (sentType.isNotEmpty()) {
                val baseStatsCount = session.sentenceStats[sentType]
                session.sentenceStats[sentType] = (baseStatsCount ?: 0) + 1
                session.lastSentence = line.trim()
            }
            // 只有 GGA 句带定位质量，解析成完整定位
            var parsed: GnssFix? = null
            val s = line.trim()
            if (s.startsWith(
                    "$"
                )
            ) {
                val s1 = s.indexOf(
                    '*',
                    0,
                    false
                )
                // Strips the '$' and everything from '*' on. GGA fields then sit at index 1 time,
                // 2/3 latitude and hemisphere, 4/5 longitude and hemisphere, 6 quality, 7
                // satellites, 8 HDOP and 9 altitude.
                val content = if (s1 >= 0) s.substring(
                    1,
                    s1
                )
                else s.substring(
                    1
                )
                val fields = content.split(',')
                // GGA needs at least 10 fields, up to altitude. GGA carries no speed or track, so
                // both stay null. A missing quality value becomes code 0.
                parsed =
                    if (fields.isEmpty() || !fields[0].endsWith(
                            "GGA"
                        ) || fields.size < 10
                    ) {
                        null
                    } else {
                        val q = fields.getOrNull(
                            6
                        )?.trim()?.toIntOrNull() ?: 0
                        GnssFix(
                            fixQuality = GnssSystem.fromCode(
                                q
                            ),
                            latitude = GnssParser.parseCoord(
                                fields.getOrNull(2),
                                fields.getOrNull(3)
                            ),
                            longitude = GnssParser.parseCoord(
                                fields.getOrNull(4),
                                fields.getOrNull(5)
                            ),
                            satellites = fields.getOrNull(
                                7
                            )?.trim()?.toIntOrNull(),
                            hdop = fields.getOrNull(
                                8
                            )?.trim()?.toDoubleOrNull(),
                            altitude = fields.getOrNull(
                                9
                            )?.trim()?.toDoubleOrNull(),
                            time = fields.getOrNull(
                                1
                            )?.trim()?.ifEmpty { null },
                            speed = null,
                            track = null
                        )
                    }
            }
            // Stored unless a present checksum fails, so lines that fail the check do not update
            // the position.
            val checksumPasses = !GnssParser.hasChecksum(line) || GnssParser.checksumOk(line)
            // A line with no checksum at all still counts as passing and is stored.
            if (parsed != null && checksumPasses) session.lastPosition = parsed
            // Only lines that carry a checksum reach the counters below.
            if (GnssParser.hasChecksum(
                    line
                )
            ) {
                val ok = GnssParser.checksumOk(line)
                // ggaCount counts every checksummed GGA line. ggaOk only counts GGA lines
                // whose checksum passes.
                if (!ok) session.checksumFails = session.checksumFails + 1
                // Recorded on the first checksummed line of any type, whether or not its checksum
                // passes.
                if (session.firstRxAt == null) session.firstRxAt = session.clock()
                if (parsed != null && ok) {
                    val q = parsed.fixQuality
                    // Both RTK qualities count, and onRtkFixed runs again for every such GGA line,
                    // not just the first.
                    if (q == GnssSystem.RTK_FIXED || q == GnssSystem.RTK_FLOAT) {
                        session.lastFixAt = session.clock()
                        session.onRtkFixed()
                    }
                    session.ggaOk = session.ggaOk + 1
                }
                if (parsed != null) session.ggaCount = session.ggaCount + 1
            }
            // 经纬度可来自 GGA / GNS / 有效的 RMC / 有效的 GLL
            var pos: Pair<Double, Double>? = null
            val s4 = line.trim()
            if (s4.startsWith(
                    "$"
                )
            ) {
                val s1 = s4.indexOf(
                    '*',
                    0,
                    false
                )
                val content = if (s1 >= 0) s4.substring(
                    1,
                    s1
                )
                else s4.substring(
                    1
                )
                val fields = content.split(',')
                if (fields.isNotEmpty()) {
                    val type = fields[0]
                    if (type.endsWith("GGA")) {
                        // GGA and GNS share one layout. RMC is used only when status is "A". GLL
                        // is refused only for "V", so a GLL whose status field is missing is still
                        // accepted.
                        pos = GnssParser.latLonAt(fields, 2, 3, 4, 5)
                    } else if (type.endsWith("GNS")) {
                        pos = GnssParser.latLonAt(fields, 2, 3, 4, 5)
                    } else if (type.endsWith("RMC")) {
                        if (fields.getOrNull(2)?.trim() == "A") {
                            pos = GnssParser.latLonAt(fields, 3, 4, 5, 6)
                        }
                    } else if (type.endsWith("GLL")) {
                        if (fields.getOrNull(6)?.trim()?.uppercase(Locale.ROOT) != "V") {
                            pos = GnssParser.latLonAt(fields, 1, 2, 3, 4)
                        }
                    }
                }
            }
            if (pos != null && checksumPasses) {
                val (lat, lon) = pos
                val lastLat = session.lastLat
                val lastLon = session.lastLon
                // Counts changes only. The same coordinates arriving again leave posUpdates as it
                // is, but the source and the raw line below are still refreshed.
                if (lastLat == null || lat != lastLat || lastLon == null || lon != lastLon) session.posUpdates =
                    session.posUpdates + 1
                session.lastLat = lat
                session.lastLon = lon
                session.posSource = sentType
                session.lastRawLine = line.trim()
            }
        }
    }
}

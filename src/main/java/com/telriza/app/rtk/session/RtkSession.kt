/*
 * Runs one RTK link: it opens a device transport, splits its bytes into checksummed NMEA lines,
 * and turns GGA fixes into the shared LinkState. It also logs into a CORS caster and forwards its
 * RTCM stream to the device. Two StateFlows carry the output: state holds the phase, solution and
 * hint, and diag holds counters and a log of at most 200 lines. A monitor coroutine compares
 * LinkWatchdog verdicts once a second and acts only on edges, which can move the phase or trigger
 * a fallback CORS login. Call start() once; stop() cancels every coroutine and resets both flows.
 */
package com.telriza.app.rtk.session

import com.telriza.app.rtk.ntrip.NtripClient
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.rtk.transport.BaseTransport
import com.telriza.app.rtk.transport.Transport
import com.telriza.app.ui.GeoLookupCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nmea.Gga
import rtcm.RtcmParser
import rtcm.RtcmStation
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap

/**
 * 一条完整 RTK 链路的会话协调器:设备传输 + CORS 差分 + 状态/诊断。
 */
class RtkSession(
    transport: BaseTransport,
    /** CORS 登录配置。 */
    ntrip: NtripConfig,
    private val recentCors: Boolean,
    geoLookup: GeoLookupCoroutine,
    private val deviceName: String,
) {
    private val transport: Transport = transport

    /**
     * Fired from checkTransportLost only; stop() detaches the transport callback first, so a
     * requested close never reaches it.
     */
    private var onUnexpectedDisconnect: (() -> Unit)? = null

    /** 传输意外断开(非主动 stop)时的回调。 */
    fun setOnUnexpectedDisconnect(cb: (() -> Unit)?) { onUnexpectedDisconnect = cb }

    private val now: () -> Long = CurrentTimeMillis

    /**
     * SupervisorJob keeps a failure in one child (reader, monitor, login or ingest) from
     * cancelling the others; all of them run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val _state = MutableStateFlow(LinkState())
    val state: StateFlow<LinkState> = _state

    private val _diag = MutableStateFlow(SessionSnapshot())
    val diag: StateFlow<SessionSnapshot> = _diag

    /**
     * The lambda hands CorsConnection the newest parsed GGA at the moment it asks, not a copy
     * taken at construction time.
     */
    private val cors = CorsConnection(scope, now, { lastGga }, ntrip, recentCors, geoLookup)
    private var corsLoginAt: Long? = null

    /** 替换 CORS 配置。 */
    fun updateCorsConfig(config: NtripConfig): Boolean = cors.updateConfig(config)

    /** CORS 是否处于活动状态。 */
    val isCorsActive: Boolean
        get() = cors.isActive()

    /** 距上次收到 CORS 推流的毫秒数(login 后尚未有推流时,以登录时刻为基准)。未登录返回 null。 */
    val corsAgeMs: Long?
        get() {
            if (!cors.isLoggedIn()) return null
            // Falls back to the login time until the first RTCM chunk arrives; for example, login
            // at 1000 with no data and now() at 4000 gives 3000.
            val ref = lastRtcmAt ?: corsLoginAt ?: return null
            return now() - ref
        }

    /**
     * Kept so the fallback path in applyStatusChange can tell whether a login is still running
     * before it starts another.
     */
    private var loginJob: Job? = null
    /**
     * Set on the first successful login only, so one session never starts a second RTCM ingest
     * coroutine.
     */
    private var rtcmStarted = false
    @Volatile private var baseStation: RtcmStation.BaseStation? = null
    /**
     * Stays at -1 until the first RTCM chunk is written to the device; after that it holds the
     * size of the last write.
     */
    private var lastWrittenValue = -1L
    @Volatile private var lastWrittenAt = 0L
    /**
     * Holds a partial line between chunks until its newline arrives.
     */
    private val nmeaBuf = StringBuilder()
    private var posSource = ""
    private var lastLat: Double? = null
    private var lastLon: Double? = null
    /**
     * Counts only fixes whose latitude or longitude changed, so a receiver repeating the same
     * position does not raise it.
     */
    private var posUpdates = 0
    @Volatile private var ggaCount = 0
    private var checksumFails = 0
    private var sendFails = 0
    @Volatile private var nmeaLines = 0
    @Volatile private var firstNmeaAt: Long? = null
    @Volatile private var sawRtk = false
    @Volatile private var lastPosAt: Long? = null
    @Volatile private var corsJunkBytes = 0L
    @Volatile private var lastRtcmAt: Long? = null
    @Volatile private var lastRtkAt: Long? = null
    private val typeCounts = LinkedHashMap<String, Int>()
    private var lastPosLine = ""
    private var lastRawLine = ""
    /**
     * Unparsed RTCM bytes left over from earlier chunks, joined with the next chunk before
     * parsing.
     */
    private var rtcmStage = ByteArray(0)
    private var lastSendErr = ""
    /**
     * TreeMap keeps the message types sorted, so the rtcmTypes summary lists them in ascending
     * order.
     */
    private val rtcmTypeCounts = TreeMap<Int, Int>()
    @Volatile private var lastDataAt: Long? = null
    private var rtcmTypes = ""
    private var lastGga: Gga? = null

    fun start() {
        // Set before anything is launched, so a drop during open() still reaches
        // checkTransportLost.
        transport.onDisconnected = { checkTransportLost() }
        scope.launch {
            mutateState { it.copy(deviceName = deviceName) }
            appendDiag("打开${transport.type.label}通道…")
            updateState(LinkPhase.CONNECTING, "open")
            try {
                // NMEA 读取在独立协程里进行,open() 本身是读循环
                launchReader()
                transport.open()
                _diag.update { it.copy(address = transport.address) }
                appendDiag("${transport.type.label}已连接，识别差分来源…")
                launchMonitor()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleOpenFailure(e)
            }
        }
    }

    private fun handleOpenFailure(e: Exception) {
        val msg = e.message ?: e.javaClass.simpleName
        appendDiag("链路失败: $msg")
        updateState(
            LinkPhase.ERROR, "open-failed",
            LinkFailure(LinkFailure.CorsStage.OPEN, null, msg),
        )
    }

    fun stop() {
        transport.onDisconnected = null
        scope.cancel()
        cors.stop()
        transport.close()
        _state.value = LinkState()
        _diag.value = SessionSnapshot()
    }

    /** 统一状态写入:error 相位沿用原失败原因(除非传入新的),其他相位清空;每次写入记录最近一次转移。 */
    fun updateState(
        phase: LinkPhase,
        reason: String,
        failure: LinkFailure? = null,
        transform: (LinkState) -> LinkState = { it },
    ) {
        var old = LinkPhase.IDLE
        _state.update { current ->
            old = current.phase
            val next = transform(current)
            // A new failure always wins. With none given, ERROR keeps the existing reason and any
            // other phase clears it; for example, a later ERROR without a failure still shows the
            // earlier OPEN failure.
            val kept = failure ?: if (phase == LinkPhase.ERROR) current.errorReason else null
            next.copy(phase = phase, errorReason = kept)
        }
        // Records the edge as e.g. "CONNECTING→LINKED(data-early)"; old is the phase seen by the
        // last run of the update lambda.
        _diag.update { it.copy(transition = "$old→$phase($reason)") }
    }

    /** 以给定变换原子地更新状态。 */
    fun mutateState(transform: (LinkState) -> LinkState) {
        _state.update(transform)
    }

    private fun onHintChanged(hint: LinkHint, previous: LinkHint?) {
        // The hint in state is corrected on every tick, but the log entry and the LINKED
        // transition below only happen when the hint differs from the previous tick's.
        if (_state.value.hint != hint) {
            _state.update { it.copy(hint = hint) }
        }
        if (hint != previous) {
            val reason = when (hint) {
                LinkHint.WAIT_DIFF -> "设备已连接，暂未获得差分(未填 CORS)，继续等待设备差分…"
                LinkHint.NO_BYTES -> "设备未发送任何数据，继续等待…"
                LinkHint.NO_NMEA -> "设备数据不是标准 NMEA，继续等待…"
                LinkHint.NO_POSITION -> "接收机在输出定位语句但里面没有位置，继续等待…"
            }
            appendDiag(reason)
            updateState(
                phase = LinkPhase.LINKED,
                reason = "hint:${hint.name}",
            )
        }
    }

    /** 差分来源尚未确定时,一旦有定位就先切到 LINKED 显示。 */
    private fun onPositionData(sourceKnown: Boolean) {
        // Once RTCM has started or an RTK fix has been seen, the source is treated as known and
        // this early switch is skipped.
        if (sourceKnown) return
        val s = _state.value
        if (s.phase == LinkPhase.CONNECTING) {
            val solution = s.solution
            // A GGA without a fix does not count, so a receiver that is talking but not positioned
            // stays in CONNECTING.
            if (solution != null && solution.hasFix) {
                appendDiag("已收到定位数据，先显示；差分来源仍在识别中…")
                updateState(phase = LinkPhase.LINKED, reason = "data-early")
            }
        }
    }

    /** 对比前后两次判定结果,只处理切入/切出的边沿。 */
    private fun applyStatusChange(old: LinkWatchdog.Verdict, new: LinkWatchdog.Verdict) {
        // Each block compares old and new verdicts, so messages and state writes happen once per
        // transition, not on every tick.
        if (new.isDataStale && !old.isDataStale) {
            appendDiag("设备已连续 5 秒没有数据（链路仍连着），当前解作废")
            _state.update { it.copy(solution = null) }
        } else if (!new.isDataStale && old.isDataStale && _state.value.phase == LinkPhase.LINKED) {
            appendDiag("设备数据已恢复")
        }
        if (new.isRtcmStalled != _diag.value.isRtcmStalled) {
            _diag.update { it.copy(isRtcmStalled = new.isRtcmStalled) }
        }
        if (new.isCorsStalled) {
            if (!old.isCorsStalled) {
                _diag.update { it.copy(corsStalled = true) }
                _state.update { it.copy(corsHealthy = false) }
                appendDiag("CORS 差分流已中断 10 秒(仍在收 NMEA，是差分这一路断了)")
            }
            // Unlike the flags above, markStalled is called on every tick while the stall lasts,
            // not only on entry.
            cors.markStalled("stall")
        } else if (old.isCorsStalled) {
            _diag.update { it.copy(corsStalled = false) }
            _state.update { it.copy(corsHealthy = true) }
            appendDiag("CORS 差分流已恢复")
        }
        if (new.isDeviceDiffLost) {
            val stalledLoginJob = loginJob
            // While the device-diff-lost verdict holds, a fallback login is started on any tick
            // where no login job is running.
            if (stalledLoginJob == null || !stalledLoginJob.isActive) {
                appendDiag("设备自带差分已中断 20 秒，改用 CORS 差分…")
                startLogin("fallback")
            }
        }
        if (new.isPositionless && !old.isPositionless) {
            appendDiag("接收机在输出定位语句，但里面没有位置(经纬度与星数均为空)——先看主机自己显示几颗星:也是0星就查天线/是否在室内;有星则是它没把位置输出到这个蓝牙口")
        }
        val hint = _state.value.hint
        // NO_POSITION is only set when no other hint is showing, and only NO_POSITION is cleared
        // here, so other hints are left alone.
        if (new.isPositionless && hint == null) {
            _state.update { it.copy(hint = LinkHint.NO_POSITION) }
        } else if (!new.isPositionless && hint == LinkHint.NO_POSITION) {
            _state.update { it.copy(hint = null) } // 位置回归清 no-position
        }
    }

    private fun snapshotTimes(): LinkTimes = LinkTimes(
        firstNmeaAt, lastDataAt, lastRtkAt, lastRtcmAt, lastWrittenAt, lastWrittenValue, lastPosAt,
    )

    /** 每秒评估一次链路状况。 */
    private fun launchMonitor() {
        scope.launch {
            // The first comparison is against a default verdict, so any condition already true on
            // the first tick counts as an entering edge.
            var previous = LinkWatchdog.Verdict()
            var previousHint: LinkHint? = null
            while (isActive) {
                delay(1000L)
                val current = LinkWatchdog.evaluate(snapshotTimes(), now())
                applyStatusChange(previous, current)
                previous = current
                val hint = current.hint
                if (hint != null) onHintChanged(hint, previousHint)
                // Stored even when null, so a hint that disappears and comes back is treated as
                // new and logged again.
                previousHint = hint
            }
        }
    }

    /** 读取设备数据,按行拆出 NMEA 语句。 */
    private fun launchReader() {
        scope.launch {
            transport.incoming.collect { chunk ->
                val at = now()
                lastDataAt = at
                nmeaBuf.append(String(chunk, Charsets.US_ASCII))
                while (true) {
                    // Splits only on '\n'; the trim below also strips a trailing '\r' from CRLF
                    // line endings.
                    val end = nmeaBuf.indexOf("\n")
                    if (end < 0) break
                    val line = nmeaBuf.substring(0, end).trim()
                    nmeaBuf.delete(0, end + 1)
                    if (line.isEmpty()) continue
                    lastRawLine = line
                    if (!line.startsWith("$")) continue
                    // Sentences without '*' skip the checksum check. Otherwise every character
                    // between '$' and '*' is XORed and compared with the hex after '*'; a sum of
                    // 0x47 must match "*47".
                    val star = line.indexOf('*')
                    if (star > 0) {
                        var sum = 0
                        for (i in 1 until star) sum = sum xor line[i].code
                        if (line.substring(star + 1).trim().toIntOrNull(16) != sum) {
                            checksumFails++
                            continue
                        }
                    }
                    nmeaLines++
                    if (firstNmeaAt == null) firstNmeaAt = at
                    // "$GNGGA,..." gives "GNGGA", so the GGA test below accepts any talker prefix.
                    val type = line.substringBefore(',').drop(1)
                    typeCounts[type] = (typeCounts[type] ?: 0) + 1
                    if (!type.endsWith("GGA")) continue
                    // Lines that fail Gga.parse are counted in typeCounts but do not reach the
                    // solution.
                    val gga = Gga.parse(line) ?: continue
                    ggaCount++
                    lastGga = gga
                    // Every parsed GGA replaces the solution, including one without coordinates;
                    // the position fields below only update when both latitude and longitude are
                    // present.
                    _state.update { it.copy(solution = gga) }
                    val lat = gga.lat
                    val lon = gga.lon
                    if (lat != null && lon != null) {
                        if (lat != lastLat || lon != lastLon) posUpdates++
                        lastLat = lat
                        lastLon = lon
                        lastPosAt = at
                        lastPosLine = line
                        posSource = type
                    }
                    if (gga.isRtk) {
                        sawRtk = true
                        lastRtkAt = at
                    }
                    onPositionData(rtcmStarted || sawRtk)
                }
            }
        }
    }

    /** 传输断开回调;主动 stop() 时 onDisconnected 已清空故不触发。 */
    private fun checkTransportLost() {
        val s = _state.value
        // Skips the idle state and an open failure, which handleOpenFailure has already reported,
        // so one drop is not reported twice.
        if (s.phase != LinkPhase.IDLE
            && !(s.phase == LinkPhase.ERROR
                && s.errorReason?.stage == LinkFailure.CorsStage.OPEN)
        ) {
            val msg = "设备连接已断开(${transport.type.label}断链)"
            appendDiag(msg)
            updateState(LinkPhase.ERROR, "transport-lost",
                LinkFailure(LinkFailure.CorsStage.TRANSPORT_LOST, null, msg),
                { it.copy(solution = null) })
            onUnexpectedDisconnect?.invoke()
        }
    }

    // ---------- CORS 长连管理 ----------

    /** 以当前配置登录 CORS。 */
    fun startLogin(caller: String) {
        // Clears any waiting hint before the result is known; the monitor sets it again on a later
        // tick if the condition persists.
        _state.update { it.copy(hint = null) }

        loginJob = scope.launch {
            when (val r = cors.login()) {
                is CorsConnection.Result.Connected -> {
                    // Later logins, e.g. fallbacks after a stall, only refresh the phase and
                    // health; the ingest coroutine and corsLoginAt keep their first values.
                    if (!rtcmStarted) {
                        rtcmStarted = true
                        corsLoginAt = now()
                        startRtcmIngest(r.client)
                    }
                    updateState(
                        phase = LinkPhase.LINKED,
                        reason = "cors:$caller",
                        transform = { it.copy(corsHealthy = true) },
                    )
                }
                CorsConnection.Result.Idle -> {
                    // Idle leaves the phase as it is and only clears a stale error reason.
                    mutateState { it.copy(errorReason = null) }
                }
                is CorsConnection.Result.Failed -> {
                    appendDiag("链路失败: ${r.failure.message}")
                    updateState(
                        LinkPhase.ERROR,
                        reason = "cors-login-failed",
                        failure = r.failure,
                    )
                }
            }
        }
    }

    /** CORS 推流接上后:RTCM 解析后透传写入设备。 */
    private fun startRtcmIngest(client: NtripClient) {
        scope.launch {
            // Each chunk is timestamped and parsed for diagnostics, then forwarded to the device
            // as it arrived, whatever the parser made of it.
            client.stream { data ->
                lastRtcmAt = now()
                processRtcmBytes(data)
                try {
                    transport.write(data)
                    lastWrittenAt = now()
                    lastWrittenValue = data.size.toLong()
                    // Reset on success, so sendFails counts consecutive failed writes only.
                    sendFails = 0
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    sendFails++
                    lastSendErr = e.message ?: e.javaClass.simpleName
                }
            }
        }
    }

    private fun processRtcmBytes(bytes: ByteArray): Int {
        // Joining the leftover bytes with the new chunk lets a frame split across two chunks still
        // parse.
        rtcmStage = if (rtcmStage.isEmpty()) bytes else rtcmStage + bytes
        val r = RtcmParser.parse(rtcmStage)
        for (f in r.frames) {
            if (f.type > 0) {
                rtcmTypeCounts[f.type] = (rtcmTypeCounts[f.type] ?: 0) + 1
            }
            if (f.type == 1005 || f.type == 1006) {
                val sb = rtcmStage
                val p = f.offset + 3  // payload offset (3-byte header)
                var bs: RtcmStation.BaseStation? = null
                // Reads the 10-bit length from the low 2 bits of byte 1 and all of byte 2; bytes
                // 0x00 and 0x13 give 19, the smallest length accepted below.
                val len = ((sb[f.offset + 1].toInt() and 0x03) shl 8) or (sb[f.offset + 2].toInt() and 0xFF)
                // Offsets refer to rtcmStage before it is trimmed further down, so they still
                // match the parser's frame offsets.
                if (len >= 19 && p + len <= sb.size) {
                    val id = RtcmStation.bits(p, 0, 12, sb).toInt()
                    // Requires the 12-bit message number inside the payload to agree with the
                    // frame type before the station is decoded.
                    if (id == 1005 || id == 1006) {
                        // Station ID is the 12 bits after the message number; the three
                        // coordinates come from payload bit offsets 34, 74 and 114, each scaled by
                        // 1e-4.
                        bs = RtcmStation.BaseStation(
                            RtcmStation.bits(p, 12, 12, sb).toInt(),
                            RtcmStation.coord(p, 34, sb) * 1e-4,
                            RtcmStation.coord(p, 74, sb) * 1e-4,
                            RtcmStation.coord(p, 114, sb) * 1e-4,
                        )
                    }
                }
                // A frame that fails the length or ID check leaves the last good station in place.
                if (bs != null) baseStation = bs
            }
        }
        corsJunkBytes += r.junk
        if (r.consumed > 0) {
            rtcmStage = rtcmStage.copyOfRange(r.consumed, rtcmStage.size)
        }
        // Leftover bytes beyond the cap are dropped as junk, so one undecodable tail cannot grow
        // the buffer without limit.
        if (rtcmStage.size > RTCM_STAGE_CAP) {
            corsJunkBytes += rtcmStage.size
            rtcmStage = byteArrayOf()
        }
        if (r.frames.isNotEmpty()) {
            // Rebuilt only when frames were parsed, giving e.g. "1005:2 1074:10".
            rtcmTypes = rtcmTypeCounts.entries.joinToString(" ") { "${it.key}:${it.value}" }
        }
        return r.frames.size
    }

    /** 参考站到当前位置距离(km);无基站数据或无定位 → null。 */
    private val baseDistanceKm: Double?
        get() {
            val bs = baseStation ?: return null
            val sol = _state.value.solution ?: return null
            val lat = sol.lat ?: return null
            val lon = sol.lon ?: return null
            // Altitude is required as well, so a fix without height gives null.
            val alt = sol.alt ?: return null
            return RtcmStation.distance(bs, lat, lon, alt) / 1000.0
        }

    /** 诊断日志追加:带时间戳、追加到末尾、保留最近 200 条。 */
    fun appendDiag(line: String) {
        val ts = SimpleDateFormat("HH:mm:ss", Locale.US).format(System.currentTimeMillis())
        // Keeps the newest 200 entries; adding a 201st drops the oldest.
        _diag.update { it.copy(log = (it.log + "[$ts] $line").takeLast(200)) }
    }

    companion object {
        const val CORS_STALE_MS = 10000L
        const val GGA_FAIL_RECONNECT = 5
        const val GGA_SEED_AFTER_MS = 3000L
        const val NO_DATA_STALE_MS = 5000L
        const val NO_POS_HINT_MS = 15000L
        /**
         * Largest number of unparsed RTCM bytes kept between chunks in processRtcmBytes.
         */
        const val RTCM_STAGE_CAP = 4096
        const val RTCM_STALL_MS = 5000L
    }
}

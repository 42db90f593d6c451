/*
 * Runs one receiver link at a time. connect opens a Transport in viewModelScope, then onBytes
 * splits the incoming bytes into NMEA lines, checks them and turns each GGA into the solution.
 * With an NtripConfig, applyNtripConfig starts an NtripClient whose RTCM chunks are written to the
 * same transport, while each accepted GGA line is sent back to the caster. writeLine, setPhase and
 * updateLink rebuild the LinkState snapshot from the counters and flows. disconnect resets the
 * link and runs before each new connect, on transport loss, on the membership check and in
 * onCleared.
 */
package com.telriza.app.ui

import android.app.Application
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.telriza.app.rtk.bt.BleTransport
import com.telriza.app.rtk.bt.SppTransport
import com.telriza.app.rtk.bt.Transport
import com.telriza.app.rtk.ntrip.NtripClient
import com.telriza.app.member.MemberGate
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.rtk.session.CorrectionSource
import com.telriza.app.rtk.session.DiagnosisReason
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.rtk.usb.UsbDriverFinder
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.rtk.usb.UsbSerialTransport
import gnss.RtkFixState
import gnss.RtkSolution
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nmea.NmeaParser

/**
 * RTK 接收机链路：打开 transport，逐行读 NMEA，把 GGA 解成 [RtkSolution]；
 * 配了 NTRIP 时登录 caster，把 RTCM 差分原样转发给接收机，并每条 GGA 回传 caster。
 */
class RtkViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Kept as the Context passed to UsbDriverFinder and the transports.
     */
    private val app = application

    private val _solution = MutableStateFlow<RtkSolution?>(null)
    /** 最近一条校验通过的 GGA 解。 */
    val solution: StateFlow<RtkSolution?> = _solution

    /**
     * True only from a successful open until the next disconnect; applyNtripConfig refuses to log
     * in while it is false.
     */
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected

    /** 已连上的接收机；USB 的地址以 "usb:" 开头（LinkStateAnnouncer 以此选提示音）。 */
    private val _connectedDevice = MutableStateFlow<DeviceItem?>(null)
    val connectedDevice: StateFlow<DeviceItem?> = _connectedDevice

    /**
     * Filled only by refreshUsbDevices; connectUsb does not read it.
     */
    private val _usbDevices = MutableStateFlow<List<UsbSerialItem>>(emptyList())
    val usbDevices: StateFlow<List<UsbSerialItem>> = _usbDevices

    private val _log = MutableStateFlow<List<String>>(emptyList())
    val log: StateFlow<List<String>> = _log

    /** 已转发给接收机的 RTCM 字节数。 */
    private val _rtcmBytes = MutableStateFlow(0L)
    val rtcmBytes: StateFlow<Long> = _rtcmBytes

    /** 连接页读的链路快照：阶段、解、差分来源、诊断、日志。 */
    private val _link = MutableStateFlow(LinkState())
    val link: StateFlow<LinkState> = _link

    /** 蓝牙设备列表（已配对的，加上扫描到的）。 */
    private val _devices = MutableStateFlow<List<DeviceItem>>(emptyList())
    val devices: StateFlow<List<DeviceItem>> = _devices
    private val _scanning = MutableStateFlow(false)
    val scanning: StateFlow<Boolean> = _scanning
    /** 正在打开的蓝牙设备地址（设备行显示连接中），没有时为 null。 */
    private val _scanStatus = MutableStateFlow<String?>(null)
    val scanStatus: StateFlow<String?> = _scanStatus
    /** 设备自带差分（RTK 固定/浮点解）而账号等级不够时断开，并提示开通会员。 */
    private val _showSessionPrompt = MutableStateFlow(false)
    val showSessionPrompt: StateFlow<Boolean> = _showSessionPrompt
    fun dismissSessionPrompt() { _showSessionPrompt.value = false }

    /**
     * linkedAt marks when open succeeded and starts the 5 s diagnosis delay. bytesIn and nmeaLines
     * count the current link only and are zeroed by disconnect.
     */
    private var linkedAt = 0L
    private var bytesIn = 0L
    private var nmeaLines = 0L
    /**
     * Set only after the caster login succeeds, and cleared by stopNtrip.
     */
    private var ntripLoggedIn = false
    private var diagJob: Job? = null
    private var bleCallback: ScanCallback? = null

    /** 校验和不对而丢弃的语句数。 */
    var checksumFails = 0
        private set

    private var transport: Transport? = null
    private var ntrip: NtripClient? = null
    private var ntripConfig: NtripConfig? = null
    private var readJob: Job? = null
    private var rtcmJob: Job? = null
    /**
     * Holds the unfinished tail of a line between reads.
     */
    private val lineBuffer = StringBuilder()

    fun writeLine(line: String) {
        // Keeps only the newest 200 lines, and each append also refreshes the snapshot so its log
        // copy stays current.
        _log.value = (_log.value + line).takeLast(200)
        updateLink()
    }

    private fun setPhase(phase: SessionState) {
        _link.value = _link.value.copy(phase = phase)
        updateLink()
    }

    /** Recomputes the snapshot from the link's counters; the diagnosis waits 5 s after linking. */
    private fun updateLink() {
        val fix = _solution.value
        // CORS needs a completed login and at least one forwarded RTCM byte. It outranks a device
        // fix, so an RTK fix while RTCM flows is reported as CORS.
        val cors = ntripLoggedIn && _rtcmBytes.value > 0
        val source = when {
            cors -> CorrectionSource.CORS
            // Without CORS, an RTK fixed, float or DGPS fix is credited to the receiver itself.
            fix != null && fix.fix in setOf(RtkFixState.RTK_FIXED, RtkFixState.RTK_FLOAT, RtkFixState.DGPS) -> CorrectionSource.DEVICE
            else -> CorrectionSource.NONE
        }
        val l = _link.value
        // There is no hint outside LINKED or within 5 s of linking. After that the first failing
        // check wins; for example, bytes arriving with no valid NMEA line gives NO_NMEA.
        val hint = if (l.phase != SessionState.LINKED || System.currentTimeMillis() - linkedAt < 5_000) null else when {
            bytesIn == 0L -> DiagnosisReason.NO_BYTES
            nmeaLines == 0L -> DiagnosisReason.NO_NMEA
            fix == null || fix.latitude == null -> DiagnosisReason.NO_POSITION
            source == CorrectionSource.NONE -> DiagnosisReason.WAIT_DIFF
            else -> null
        }
        _link.value = l.copy(fix = fix, diffSource = source, hint = hint, corsConnected = ntripLoggedIn, log = _log.value)
    }

    /** 换列表类型（SPP / BLE）：停扫描，列表回到已配对设备。 */
    fun updateListKind(kind: String) {
        stopScan()
        // Stopping the scan first drops any BLE results, so the list holds bonded devices only.
        _devices.value = bondedDevices()
    }

    /**
     * Empty when the device has no Bluetooth adapter; a device without a name is shown by its
     * address.
     */
    @SuppressLint("MissingPermission")
    private fun bondedDevices(): List<DeviceItem> =
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().map { DeviceItem(it.name ?: it.address, it.address, true) }

    /** 列出已配对设备；BLE 再开低功耗扫描，扫到的设备加进列表。 */
    @SuppressLint("MissingPermission")
    fun startScan(ble: Boolean) {
        // Any previous scan is stopped first, so only one callback is ever registered.
        stopScan()
        _devices.value = bondedDevices()
        val scanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner
        // For SPP or without an LE scanner, the list stays at bonded devices and scanning stays
        // false.
        if (!ble || scanner == null) return
        val cb = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val d: BluetoothDevice = result.device
                // Deduplicates by address, so bonded devices and repeated advertisements appear
                // once; results stay until the list is reset.
                if (_devices.value.none { it.address == d.address }) {
                    _devices.value = _devices.value + DeviceItem(d.name ?: d.address, d.address, false, result.rssi,
                        result.scanRecord?.serviceUuids.orEmpty().map { it.toString() })
                }
            }
        }
        // Kept so stopScan can hand the same callback back to the scanner.
        bleCallback = cb
        _scanning.value = true
        scanner.startScan(cb)
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // Only a callback from startScan is stopped; with no scan running, this just clears the
        // flag.
        bleCallback?.let { BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(it) }
        bleCallback = null
        _scanning.value = false
    }

    /**
     * Each item carries the deviceId that connectUsb later looks up.
     */
    fun refreshUsbDevices() {
        _usbDevices.value = UsbDriverFinder.findAvailableDrivers(app).map { d ->
            UsbSerialItem(d.device.deviceId, d.device.vendorId, d.device.productId, d.javaClass.simpleName, d.device.productName)
        }
    }

    /** USB 设备插拔后重新列出设备。 */
    fun refresh() = refreshUsbDevices()

    /** 连 USB 串口接收机；[cfg] 非空时同时启用 NTRIP 差分。 */
    fun connectUsb(deviceId: Int, cfg: NtripConfig?) {
        // Drivers are enumerated again rather than read from usbDevices, so an unplugged device is
        // reported here.
        val driver = UsbDriverFinder.findAvailableDrivers(app).firstOrNull { it.device.deviceId == deviceId }
        if (driver == null) {
            writeLine("找不到 USB 设备 $deviceId")
            return
        }
        connect(UsbSerialTransport(app, driver), cfg)
    }

    /** 连蓝牙接收机：[useBle] 为 true 时走 BLE（GATT），否则经典蓝牙 SPP；[cfg] 非空时同时启用 NTRIP 差分。 */
    fun connectByAddress(address: String, useBle: Boolean, cfg: NtripConfig?) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // These checks run before stopScan, so a rejected address leaves any running scan going.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            writeLine("蓝牙不可用或地址无效: $address")
            return
        }
        val device = adapter.getRemoteDevice(address)
        stopScan()
        // Cleared once open finishes, whether it succeeds or fails.
        _scanStatus.value = address
        connect(if (useBle) BleTransport(app, device) else SppTransport(device), cfg, device)
    }

    private fun connect(t: Transport, cfg: NtripConfig?, device: BluetoothDevice? = null) {
        // Tearing down first keeps a single transport, reader and NTRIP client.
        disconnect()
        transport = t
        // A disconnect reported by the transport logs it and tears down the whole link, NTRIP
        // included.
        t.setListener { writeLine("${t.name} 已断开"); disconnect() }
        setPhase(SessionState.CONNECTING)
        readJob = viewModelScope.launch {
            try {
                t.open()
            } catch (e: CancellationException) {
                // Rethrown so a cancel from disconnect is not logged as an open failure.
                throw e
            } catch (e: Exception) {
                writeLine("${t.name} 打开失败: ${e.message}")
                transport = null
                _scanStatus.value = null
                setPhase(SessionState.ERROR)
                return@launch
            }
            _scanStatus.value = null
            linkedAt = System.currentTimeMillis()
            // Runs as a child of readJob, so cancelling readJob stops it too. It ticks every
            // second so the 5 s diagnosis appears even when no data arrives.
            diagJob = launch { while (true) { delay(1_000); updateLink() } }
            _connectedDevice.value = device?.let { DeviceItem(it.name ?: it.address, it.address, it.bondState == BluetoothDevice.BOND_BONDED) }
                ?: DeviceItem(t.name, if (t is UsbSerialTransport) "usb:${t.address}" else t.address.orEmpty(), false)
            _connected.value = true
            writeLine("${t.name} 已连接 ${t.address.orEmpty()}")
            _link.value = _link.value.copy(kind = when (t) { is UsbSerialTransport -> TransportType.USB; is BleTransport -> TransportType.BLE; else -> TransportType.SPP }, deviceName = t.name)
            setPhase(SessionState.LINKED)
            // NTRIP starts only after _connected is true, because applyNtripConfig returns false
            // before that.
            if (cfg != null) applyNtripConfig(cfg)
            // Collects until readJob is cancelled; all parsing runs inside this job.
            t.incomingData.collect { onBytes(it) }
        }
    }

    /**
     * True from the moment applyNtripConfig creates a client until stopNtrip, even before login
     * succeeds.
     */
    fun isSessionActive(): Boolean = ntrip != null

    /**
     * 用 [cfg] 登录 caster 并转发差分。接收机已连上时立即（重新）登录并返回 true；
     * 否则只记下配置，下次连上时使用，返回 false。
     */
    fun applyNtripConfig(cfg: NtripConfig): Boolean {
        ntripConfig = cfg
        val t = transport ?: return false
        if (!_connected.value) return false
        // Any running client is stopped first, so applying again replaces the caster session and
        // zeroes the RTCM count.
        stopNtrip()
        val client = NtripClient(cfg)
        ntrip = client
        rtcmJob = viewModelScope.launch {
            // The RTCM collector starts before login as a child of rtcmJob, so stopNtrip cancels
            // it together with the login.
            launch { client.rtcm.collect { chunk -> forwardRtcm(t, chunk) } }
            try {
                client.connect(::writeLine)
                ntripLoggedIn = true
                writeLine("NTRIP 已登录 ${cfg.host}:${cfg.port}/${cfg.mountpoint}")
            } catch (e: Exception) {
                writeLine("NTRIP 登录失败: ${e.message}")
                // The identity check stops a failed login from a client that was already replaced
                // from tearing down the newer one.
                if (ntrip === client) { stopNtrip(); setPhase(SessionState.ERROR) }
            }
        }
        return true
    }

    /**
     * A failed write is logged and the chunk is dropped while the link stays up; the count grows
     * only for written bytes.
     */
    private suspend fun forwardRtcm(t: Transport, chunk: ByteArray) {
        try {
            t.write(chunk)
            _rtcmBytes.value += chunk.size
            updateLink()
        } catch (e: Exception) {
            writeLine("差分写入接收机失败: ${e.message}")
        }
    }

    /** 接收机字节流按行切开；每行 NMEA 校验通过后解析，GGA 更新解并回传 caster。 */
    private suspend fun onBytes(bytes: ByteArray) {
        // Counts every byte, NMEA or not, for the NO_BYTES diagnosis.
        bytesIn += bytes.size
        // A line can span reads, so the text after the last newline waits in lineBuffer.
        lineBuffer.append(String(bytes, Charsets.US_ASCII))
        while (true) {
            val nl = lineBuffer.indexOf("\n")
            if (nl < 0) break
            // trim also drops the carriage return of CRLF endings.
            val line = lineBuffer.substring(0, nl).trim()
            lineBuffer.delete(0, nl + 1)
            if (!NmeaParser.isNmeaLine(line)) continue
            if (!NmeaParser.checksumOk(line)) {
                checksumFails++
                continue
            }
            nmeaLines++
            val s = parseGga(line) ?: continue
            _solution.value = s
            updateLink()
            // Checked after updateLink so diffSource reflects this fix. The receiver's own RTK
            // fixed or float without CORS is cut off when the gate is on and the level is neither
            // VIP nor SVIP; DGPS alone passes.
            if (_link.value.diffSource == CorrectionSource.DEVICE && (s.fix == RtkFixState.RTK_FIXED || s.fix == RtkFixState.RTK_FLOAT) &&
                MemberGate.isGateEnabled() && MemberGate.level() != "VIP" && MemberGate.level() != "SVIP") {
                writeLine("设备自带差分需开通会员，已断开")
                disconnect()
                _showSessionPrompt.value = true
                // Returning skips the rest of the buffer, which disconnect has already cleared.
                return
            }
            // Each accepted GGA goes to the caster with CRLF, but only while a client exists.
            ntrip?.sendGga("$line\r\n")
        }
        // A receiver that never sends a newline must not grow the buffer without bound.
        if (lineBuffer.length > 4096) lineBuffer.setLength(0)
    }

    /**
     * Works when nothing is connected, since each step tolerates a null field.
     */
    fun disconnect() {
        stopNtrip()
        readJob?.cancel()
        readJob = null
        diagJob?.cancel()
        diagJob = null
        // Counters are reset, but linkedAt and checksumFails keep their values.
        bytesIn = 0
        nmeaLines = 0
        transport?.close()
        transport = null
        _connected.value = false
        _connectedDevice.value = null
        _solution.value = null
        lineBuffer.setLength(0)
        // The snapshot returns to defaults but keeps the log.
        _link.value = LinkState(log = _log.value)
    }

    private fun stopNtrip() {
        rtcmJob?.cancel()
        rtcmJob = null
        ntrip?.close()
        ntrip = null
        ntripLoggedIn = false
        // The RTCM count is zeroed so the correction source falls back from CORS.
        _rtcmBytes.value = 0L
    }

    /**
     * Stops a running BLE scan and closes the link so neither outlives the ViewModel.
     */
    override fun onCleared() {
        stopScan()
        disconnect()
    }

    companion object {
        /** One checked GGA sentence to its solution; other sentences and short GGA give null. */
        @JvmStatic
        fun parseGga(line: String): RtkSolution? {
            // Drops the leading character and any text from the asterisk on. For example,
            // $GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47 gives f[0]=GPGGA,
            // f[1] time, f[2] to f[5] latitude and longitude, f[6] quality 1, f[7] 8, f[8] 0.9 and
            // f[9] 545.4.
            val star = line.indexOf('*')
            val f = (if (star >= 0) line.substring(1, star) else line.substring(1)).split(',')
            // Any talker prefix passes because only the ending is checked; fewer than 10 fields
            // gives null.
            if (!f[0].endsWith("GGA") || f.size < 10) return null
            // A missing or non-numeric quality is read as 0, and f[13] and f[14] become null when
            // absent or empty, as in the example above.
            return RtkSolution(
                RtkFixState.fromGgaQuality(f[6].trim().toIntOrNull() ?: 0),
                NmeaParser.parseCoord(f[2], f[3]),
                NmeaParser.parseCoord(f[4], f[5]),
                f[7].trim().toIntOrNull(),
                f[8].trim().toDoubleOrNull(),
                f[9].trim().toDoubleOrNull(),
                f[1].trim().takeIf { it.isNotEmpty() },
                f.getOrNull(13)?.trim()?.toDoubleOrNull(),
                f.getOrNull(14)?.trim()?.takeIf { it.isNotEmpty() },
            )
        }
    }
}

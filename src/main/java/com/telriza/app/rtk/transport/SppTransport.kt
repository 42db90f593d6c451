/*
 * Opens a classic Bluetooth RFCOMM link to one device and then pushes the bytes it receives into
 * the inherited sink from a background coroutine. open() tries each candidate UUID with a secure
 * socket first and an insecure one second, and stops at the first that connects. The socket that
 * connects is stored for send() and handed to readLoop. releaseResources() cancels the read scope
 * and closes the socket. readLoop() calls notifyDisconnected() when its loop ends.
 */
package com.telriza.app.rtk.transport

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 经典蓝牙 SPP 通道。按标准 SPP UUID 及设备上报的服务 UUID 依次尝试 secure → insecure RFCOMM，
 * 连上后转发收到的字节。全部尝试都失败时抛 [IOException]。
 */
@SuppressLint("MissingPermission")
class SppTransport(private val device: BluetoothDevice) : BaseTransport() {

    override val type: TransportType = TransportType.SPP
    /**
     * Stays an empty string until open() has connected; after that it holds the text built by
     * describeChannel().
     */
    override val address: String get() = channelDesc

    private var socket: BluetoothSocket? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // open() 成功后写入，标注当前走的是哪条 RFCOMM 通道。
    @Volatile private var channelDesc: String = ""

    override suspend fun open() {
        // 已连上但尚未交出的 socket；取消时需要关掉
        var connected: BluetoothSocket? = null
        try {
            val s = withContext(Dispatchers.IO) {
                val failures = mutableListOf<String>()
                for (uuid in getCandidateUuids()) {
                    val short = uuid.toString().take(8)
                    try {
                        // useConnect() runs before the second also, so connected and channelDesc
                        // are set only after connect() returns; a socket whose connect failed has
                        // already been closed inside useConnect().
                        return@withContext device.createRfcommSocketToServiceRecord(uuid).also { it.useConnect() }
                            .also { connected = it; channelDesc = describeChannel(uuid, secure = true) }
                    } catch (e: IOException) {
                        // If open() was cancelled during the blocking connect, ensureActive()
                        // rethrows the cancellation instead of recording it as a failure. A
                        // recorded entry looks like "00001101/secure:<message>".
                        ensureActive(); failures += "$short/secure:${e.message ?: "IOException"}"
                        try {
                            return@withContext device.createInsecureRfcommSocketToServiceRecord(uuid).also { it.useConnect() }
                                .also { connected = it; channelDesc = describeChannel(uuid, secure = false) }
                        } catch (e2: IOException) {
                            ensureActive(); failures += "$short/insecure:${e2.message ?: "IOException"}"
                            // Both socket kinds failed for this UUID, so the loop moves to the
                            // next candidate.
                            continue
                        }
                    }
                }
                // Reached only when every candidate failed both ways; with SPP plus one other
                // advertised UUID, failures holds four entries.
                throw IOException(describeFailure(failures))
            }
            socket = s
            scope.launch { readLoop(s) }
        } catch (e: CancellationException) {
            runCatching { connected?.close() }
            throw e
        }
    }

    override suspend fun send(data: ByteArray) {
        withContext(Dispatchers.IO) {
            val out = socket?.outputStream
            ensureOpen(out != null)
            out!!.run { write(data); flush() }
        }
    }

    override fun releaseResources() {
        scope.cancel()
        // Clearing socket means a later send() finds no output stream.
        runCatching { socket?.close() }; socket = null
    }

    /** 连接；失败时关闭 socket 后继续抛出异常。 */
    private fun BluetoothSocket.useConnect() {
        try {
            connect()
        } catch (e: IOException) {
            runCatching { close() }
            throw e
        }
    }

    /** 候选 RFCOMM UUID 列表：SPP 标准 UUID 优先，其后叠加设备上报的服务 UUID。 */
    @SuppressLint("MissingPermission")
    private fun getCandidateUuids(): List<UUID> {
        // If the UUID list cannot be read or is null, only SPP_UUID remains as a candidate.
        val advertised = runCatching { device.uuids?.map { it.uuid } }.getOrNull().orEmpty()
        // distinct() drops the SPP UUID when the device also advertises it, so it is not tried
        // twice.
        return (listOf(SPP_UUID) + advertised).distinct()
    }

    /**
     * 描述成功连上的通道：标准 SPP 还是自定义口，secure/insecure，以及系统是否已配对。
     */
    @SuppressLint("MissingPermission")
    private fun describeChannel(uuid: UUID, secure: Boolean): String {
        // If the bond state cannot be read, the device is treated as not bonded.
        val bonded = runCatching { device.bondState }.getOrDefault(BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED
        val kind = if (uuid == SPP_UUID) "标准SPP" else "自定义口"
        val sec = if (secure) "secure" else "insecure"
        val bond = if (bonded) "已完成" else "未完成"
        return "经典蓝牙 RFCOMM · $kind ${uuid.toString().take(8)} · $sec · 配对$bond"
    }

    /**
     * 组装失败文案：配对状态、设备上报的服务 UUID、每个候选 UUID 的报错。
     */
    @SuppressLint("MissingPermission")
    private fun describeFailure(failures: List<String>): String {
        val bonded = runCatching { device.bondState }.getOrDefault(BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED
        val advertised = runCatching {
            device.uuids?.joinToString(" ") { it.uuid.toString().take(8) }
        }.getOrNull()
        // null means the device's UUID list could not be read; a blank string means the list was
        // empty.
        val advertisedDesc = when {
            advertised == null -> "查不到(可关蓝牙再开一次刷新SDP)"
            advertised.isBlank() -> "无"
            else -> advertised
        }
        return buildString {
            append("蓝牙口连不上(配对${if (bonded) "已完成" else "未完成"})")
            append("；设备上报服务: $advertisedDesc")
            append("；试过 ${failures.size} 次: ${failures.joinToString(" | ")}")
            append("；最常见原因=厂家软件或手簿仍连着该机,占住了唯一的蓝牙串口")
        }
    }

    private suspend fun readLoop(socket: BluetoothSocket) {
        val input = socket.inputStream
        val buffer = ByteArray(2048)
        // The loop exits on scope cancellation, on any read exception (such as the socket being
        // closed by releaseResources), or at end of stream (-1).
        while (scope.isActive) {
            val read = try { input.read(buffer) } catch (e: Exception) { break }
            if (read < 0) break
            // The buffer is reused on every pass, so each emission gets its own copy of exactly
            // read bytes; reads that return zero bytes emit nothing.
            if (read > 0) sink.emit(buffer.copyOf(read))
        }
        notifyDisconnected()
    }

    companion object {
        // RFCOMM SPP 的标准 UUID：Serial Port Profile 0x1101
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}

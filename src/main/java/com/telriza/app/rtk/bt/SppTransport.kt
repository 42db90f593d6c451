/*
 * Provides a classic Bluetooth RFCOMM link to one device behind the Transport interface. open()
 * runs connect() on the IO dispatcher, keeps the first socket that connects, and starts readLoop
 * in the class's own scope. readLoop pushes each received chunk into the shared flow. write()
 * sends to the stored socket, and close() cancels the scope before releasing the socket. Call
 * setListener before open so an unexpected drop reaches the callback. write does nothing until
 * open has stored a socket.
 */
package com.telriza.app.rtk.bt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.UUID

/**
 * 经典蓝牙 SPP 传输(RFCOMM)。
 *
 * - 先用标准 SPP UUID,连不上再用 SDP 查到的 UUID
 * - 优先 secure RFCOMM,失败再回退 insecure
 */
@SuppressLint("MissingPermission")
class SppTransport(
    private val device: BluetoothDevice
) : Transport {

    companion object {
        private const val EXTRA_BUFFER_CAPACITY = 256

        private val SPP_UUID: UUID =
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Late collectors get up to the last 32 chunks. Beyond the 256 extra slots, emit suspends
     * because the default overflow policy is SUSPEND, so slow collectors slow down readLoop.
     */
    private val _incoming = MutableSharedFlow<ByteArray>(replay = 32, extraBufferCapacity = EXTRA_BUFFER_CAPACITY)
    override val incomingData: Flow<ByteArray> = _incoming

    private var socket: BluetoothSocket? = null
    private var onDisconnected: (() -> Unit)? = null
    @Volatile
    private var channelDesc: String = ""

    override val name: String get() = "蓝牙"
    override val address: String get() = channelDesc
    override val lastActiveTime: Long get() = 0L
    override val connectTime: Long get() = -1L

    override fun setListener(onDisconnected: () -> Unit) {
        this.onDisconnected = onDisconnected
    }

    override suspend fun open() {
        // connect() fills this in as soon as a socket connects. If cancellation arrives after that
        // but before socket is assigned, the catch can still close it.
        var connectedOwner: BluetoothSocket? = null
        try {
            val s = withContext(Dispatchers.IO) {
                connect { connectedOwner = it }
            }
            socket = s
            // Runs in the class scope rather than the caller's, so reading continues after open
            // returns and stops only on close, end of stream or a read error.
            scope.launch { readLoop(s) }
        } catch (e: CancellationException) {
            // 连接被取消时关掉已连上的 socket
            try { connectedOwner?.close() } catch (_: Throwable) {}
            throw e
        }
    }

    override suspend fun write(data: ByteArray) {
        withContext(Dispatchers.IO) {
            // A null socket skips the write without any error. An IOException from the stream
            // reaches the caller.
            socket?.outputStream?.let {
                it.write(data)
                it.flush()
            }
        }
    }

    override fun close() {
        // Cancelling first makes scope inactive. When the blocked read then fails because the
        // socket closes, readLoop skips onDisconnected.
        scope.cancel()
        runCatching { socket?.close() }
        socket = null
    }

    private fun buildFailureMessage(errors: List<String>): String {
        val bondText = runCatching {
            device.bondState == BluetoothDevice.BOND_BONDED
        }.getOrDefault(false)
        val uuids = runCatching {
            device.uuids?.map { it.uuid.toString().take(8) }?.joinToString(" ")
        }.getOrNull() ?: "查不到(可关蓝牙再开一次刷新SDP)"
        // An empty uuids array joins to an empty string, which is shown as "无".
        val advertised = if (uuids.isBlank()) "无" else uuids
        return "蓝牙口连不上(配对${if (bondText) "已完成" else "未完成"})" +
            "；设备上报服务: $advertised" +
            "；试过 ${errors.size} 次: ${errors.joinToString(" | ")}" +
            "；最常见原因=厂家软件或手簿仍连着该机,占住了唯一的蓝牙串口"
    }

    private fun describeConnection(uuid: UUID, secure: Boolean): String {
        val bonded = runCatching { device.bondState == BluetoothDevice.BOND_BONDED }.getOrDefault(false)
        val channelGuess = if (uuid == SPP_UUID) "标准SPP" else "自定义口"
        return "经典蓝牙 RFCOMM · $channelGuess ${uuid.toString().take(8)} · " +
            (if (secure) "secure" else "insecure") +
            " · 配对${if (bonded) "已完成" else "未完成"}"
    }

    private suspend fun connect(track: (BluetoothSocket) -> Unit): BluetoothSocket {
        val errors = mutableListOf<String>()
        // Each UUID gets a secure attempt and then an insecure one. For example, with SPP plus one
        // custom UUID the order is SPP/secure, SPP/insecure, custom/secure, custom/insecure.
        for (uuid in listDeviceUuids()) {
            val name = uuid.toString().take(8)

            try {
                val s = device.createRfcommSocketToServiceRecord(uuid)
                connectOrClose(s)
                track(s)
                channelDesc = describeConnection(uuid, secure = true)
                return s
            } catch (e: IOException) {
                // If the coroutine was cancelled, this throws CancellationException, so no further
                // UUIDs are tried.
                currentCoroutineContext().ensureActive()
                errors += "$name/secure:${e.message ?: "IOException"}"
            }

            try {
                val s = device.createInsecureRfcommSocketToServiceRecord(uuid)
                connectOrClose(s)
                track(s)
                channelDesc = describeConnection(uuid, secure = false)
                return s
            } catch (e: IOException) {
                currentCoroutineContext().ensureActive()
                errors += "$name/insecure:${e.message ?: "IOException"}"
            }
        }

        // Reached only when every attempt failed. The message lists each recorded error together
        // with the bond state and advertised services.
        throw IOException(buildFailureMessage(errors))
    }

    private fun listDeviceUuids(): List<UUID> {
        var deviceUuids = emptyList<UUID>()
        try {
            deviceUuids = device.uuids?.map { it.uuid } ?: emptyList()
        } catch (_: Throwable) {}
        // distinct drops a second copy of SPP_UUID, so the standard UUID is tried exactly once and
        // always first.
        return (listOf(SPP_UUID) + deviceUuids).distinct()
    }

    private fun connectOrClose(socket: BluetoothSocket) {
        try {
            socket.connect()
        } catch (e: IOException) {
            // A socket that failed to connect is closed here before the error goes back to
            // connect() to be recorded.
            try { socket.close() } catch (_: Throwable) {}
            throw e
        }
    }

    private suspend fun readLoop(sock: BluetoothSocket) {
        val buf = ByteArray(2048)
        val input = sock.inputStream
        while (scope.isActive) {
            val n = try {
                // This blocks until data arrives. Any exception, including one caused by close(),
                // ends the loop.
                input.read(buf)
            } catch (e: Exception) {
                break
            }
            if (n < 0) break
            // buf is reused on every read, so each chunk is copied. Otherwise replayed chunks
            // would be overwritten by later reads.
            if (n > 0) _incoming.emit(buf.copyOf(n))
        }
        // The callback fires only when the link ended by itself, not after close().
        if (scope.isActive) onDisconnected?.invoke()
    }
}

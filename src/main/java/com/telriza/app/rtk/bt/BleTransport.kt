/*
 * Carries bytes over a Bluetooth LE GATT link. open() connects, waits for service discovery, picks
 * a notify characteristic and a write characteristic, enables notifications, negotiates the MTU
 * and then starts a writer coroutine. write() splits outgoing bytes into frames with FrameParser
 * and queues them under a mutex, then signals the writer. The writer packs queued bytes into
 * MTU-sized chunks and waits for each write acknowledgement. BleGattCallback receives this
 * instance and completes the servicesReady and ack deferreds, and close() cancels the writer and
 * releases the GATT handle.
 */
package com.telriza.app.rtk.bt

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import app.gnss.FrameParser

/**
 * BLE (GATT) 传输。
 *
 * - 上行(RTCM → 接收机)：按帧拆分后入队,由写协程按 MTU 分包写特征；
 *   队列超上限时丢最旧(有界内存、不阻塞)。
 * - 下行(接收机 → 手机)：订阅 notify。
 */
@SuppressLint("MissingPermission")
class BleTransport(
    private val context: Application,
    private val device: BluetoothDevice,
) : Transport {

    override val name: String get() = "蓝牙"
    /**
     * Calls describe() on every read, so the value reflects the current MTU and the chosen
     * channel.
     */
    override val address: String get() = describe()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * A replay of 32 lets a late collector still see the last 32 packets, and the 256 extra slots
     * let emits go on without suspending until that buffer is full.
     */
    internal val _incoming = MutableSharedFlow<ByteArray>(replay = 32, extraBufferCapacity = 256)
    override val incomingData: Flow<ByteArray> = _incoming

    /**
     * Guards queue, queued, stage, passthrough, current and currentOff, which write() and the
     * writer coroutine both touch.
     */
    private val lock = Mutex()
    /**
     * Conflated: many write() calls before the writer wakes collapse into one pending signal, and
     * the writer then drains everything that is queued.
     */
    private val signal = Channel<Unit>(Channel.CONFLATED)
    private val queue = ArrayDeque<ByteArray>()
    /**
     * Counts bytes not yet sent, including the unsent tail of current; drainPayload subtracts
     * bytes as it takes them, not when an array leaves the queue.
     */
    private var queued = 0
    /** 主动断开 (close) 标志。 */
    @Volatile internal var closedByUser = false

    /**
     * Holds trailing bytes that did not form a complete frame; write() prepends them to the next
     * call's bytes.
     */
    private var stage = ByteArray(0)
    /**
     * Once set it is never reset for this instance, so later writes skip frame parsing.
     */
    private var passthrough = false
    private val cb = BleGattCallback(this)

    var onDisconnected: (() -> Unit)? = null
        private set
    internal val servicesReady = CompletableDeferred<Unit>()
    /**
     * Each ack is created just before its GATT operation and cleared afterwards, so the callback
     * completes only the operation in flight; these operations are awaited one at a time.
     */
    @Volatile internal var descriptorAck: CompletableDeferred<Unit>? = null
    @Volatile internal var writeAck: CompletableDeferred<Boolean>? = null
    @Volatile internal var mtuAck: CompletableDeferred<Int>? = null
    internal var gatt: BluetoothGatt? = null
    private var notifyCh: android.bluetooth.BluetoothGattCharacteristic? = null
    private var writeCh: android.bluetooth.BluetoothGattCharacteristic? = null

    @Volatile private var mtu = DEFAULT_MTU
    /** 丢弃 / 已写出的字节数。 */
    @Volatile private var dropped = 0L
    @Volatile private var written = 0L

    /**
     * The array being split across payloads, with the offset of its next unsent byte, so one frame
     * can span several chunks.
     */
    private var current: ByteArray? = null
    private var currentOff = 0

    /** 通道描述:选中的服务来源,显示在状态文字中。 */
    @Volatile private var channelDesc = ""

    override fun setListener(onDisconnected: () -> Unit) { this.onDisconnected = onDisconnected }

    override suspend fun open() {
        // autoConnect is false and the transport is LE; connection and discovery results arrive
        // through cb.
        gatt = device.connectGatt(context, false, cb, BluetoothDevice.TRANSPORT_LE)
        try {
            // Fails if discovery does not finish within 15 s; any failure closes and clears gatt
            // before rethrowing.
            withTimeout(CONNECT_TIMEOUT_MS) { servicesReady.await() }
        } catch (e: Exception) {
            runCatching { gatt?.close() }
            gatt = null
            throw e
        }

        // gatt may have been cleared by close() while open() was waiting.
        val g = gatt ?: throw IOException("BLE 已断开")
        val svcs = g.services ?: emptyList()
        val totalChars = svcs.sumOf { (it.characteristics ?: emptyList()).size }
        // For example, 3 services holding 12 characteristics give " · 服务3/特征12".
        val catLine = " · 服务${svcs.size}/特征${totalChars}"

        // 第一步: 已知的透传服务,需同时有 Notify 和 Write 特征。
        var picked = false
        // Known services are tried in list order, and the first one with both a notify and a write
        // characteristic wins.
        for (uuid in KNOWN_SERIAL_SERVICES) {
            val svc = svcs.firstOrNull { it.uuid == uuid } ?: continue
            val n = svc.characteristics.firstOrNull(::hasNotify)
            val w = svc.characteristics.firstOrNull(::hasWrite)
            if (n != null && w != null) {
                notifyCh = n; writeCh = w
                // take(8) keeps the first 8 characters of the UUID string for the status text.
                channelDesc = "透传服务 ${uuid.toString().take(8)}${catLine}"
                picked = true
                break
            }
        }

        // 第二步: 自选 —— 跳过标准服务,找首个同时有 Notify+Write 的自定义服务。
        if (!picked) {
            val customSvcs = svcs.filter { it.uuid !in SKIP_SERVICES }
            val pair = customSvcs.firstOrNull { s ->
                s.characteristics.any(::hasNotify) && s.characteristics.any(::hasWrite)
            }
            if (pair != null) {
                notifyCh = pair.characteristics.first(::hasNotify)
                writeCh = pair.characteristics.first(::hasWrite)
                channelDesc = "自选服务 ${pair.uuid.toString().take(8)}${catLine}"
            } else {
                // 跨服务拼接: 各挑第一个 Notify 和 Write,可能错配。
                val nf = customSvcs
                // Takes the first notify and the first write characteristic across all custom
                // services, possibly from different services; writeCh may stay null, which write()
                // then rejects.
                val fn = nf.flatMap { s -> s.characteristics }.firstOrNull(::hasNotify)
                val fw = nf.flatMap { s -> s.characteristics }.firstOrNull(::hasWrite)
                if (notifyCh == null) notifyCh = fn
                if (writeCh == null) writeCh = fw
                channelDesc = "跨服务拼接${catLine}"
            }
        }

        val ch = notifyCh
        // Without a notify characteristic nothing can be received, so open fails and releases the
        // GATT handle.
        if (ch == null) {
            runCatching { g.close() }
            gatt = null
            throw IOException("BLE 未发现可订阅特征,收不到 NMEA。该设备可能不是数据透传型,或需改用 SPP 连接")
        }
        // Both operations finish before the writer starts, so no chunk write overlaps the CCCD
        // write or the MTU request.
        enableNotifications(g, ch)
        negotiateMtu(g)

        scope.launch { writerLoop() }
    }

    override suspend fun write(bs: ByteArray) {
        if (writeCh == null) throw IOException("BLE 未发现可写特征,RTCM 无法送达接收机")
        lock.withLock {
            val incoming = if (stage.isEmpty()) bs else stage + bs
            stage = incoming

            if (passthrough) {
                queue.addLast(incoming); queued += incoming.size; stage = ByteArray(0)
            } else {
                // Each complete frame is copied into its own queue entry.
                val fr = FrameParser.parse(incoming)
                for (f in fr.frames) {
                    val fb = incoming.copyOfRange(f.start, f.end)
                    queue.addLast(fb); queued += fb.size
                }
                // Bytes before fr.rest leave the stage. The rest is carried into the next send
                // and prefixed to its bytes.
                if (fr.rest > 0) stage = incoming.copyOfRange(fr.rest, incoming.size)
                // If 4096 staged bytes hold no frame, the stream is treated as unframed: the stage
                // is queued as-is and passthrough turns on.
                if (fr.frames.isEmpty() && stage.size >= PASSTHROUGH_AFTER) {
                    passthrough = true; queue.addLast(stage); queued += stage.size; stage = ByteArray(0)
                }
            }
            // Drops whole arrays from the oldest end; with 16,000 bytes queued plus a 1,000-byte
            // frame (17,000 > 16,384), the oldest entries go until the total fits. current is no
            // longer in the queue, so it is never dropped here.
            while (queued > MAX_QUEUED_BYTES && queue.isNotEmpty()) {
                val drop = queue.removeFirst(); queued -= drop.size; dropped += drop.size
            }
        }
        // trySend never suspends; on the conflated channel a pending signal is simply kept.
        signal.trySend(Unit)
    }

    fun describe(): String {
        val desc = channelDesc
        val suffix = if (desc.isBlank()) "" else " · $desc"
        // Example: MTU 247 gives 244-byte packets, and the default of 23 gives 20.
        return "MTU ${mtu}(包 ${(mtu - 3).coerceAtLeast(MIN_PAYLOAD)}B)$suffix"
    }

    override val lastActiveTime: Long get() = 0L
    override val connectTime: Long get() = -1L

    override fun close() {
        // Cancelling the scope stops the writer, and closing signal also ends a writer suspended
        // in receive().
        closedByUser = true; scope.cancel(); signal.close()
        runCatching { gatt?.close() }
        gatt = null
    }

    // ---- 内部 ----

    /** 写协程: 取包写出,无数据时等待 send 的信号;写失败计入丢弃并退避。 */
    private suspend fun writerLoop() {
        while (scope.isActive) {
            val payload = drainPayload()
            if (payload == null) {
                // Suspends until write() signals; once the channel is closed, receive throws and
                // the loop ends.
                signal.receive()
                continue
            }
            // The loop ends when close() has cleared gatt or no write characteristic was found.
            val g = gatt ?: break
            val ch = writeCh ?: break
            if (writeChunk(g, ch, payload)) {
                written += payload.size
            } else {
                // A failed chunk is not requeued; its bytes are counted as dropped and the writer
                // waits 200 ms before the next one.
                dropped += payload.size
                delay(WRITE_FAIL_BACKOFF_MS)
            }
        }
    }

    /** 按 MTU 取一包有效载荷 (留 3 字节 ATT 头)；无数据返 null。 */
    private suspend fun drainPayload(): ByteArray? = lock.withLock {
        // Three bytes of the MTU go to the ATT header, and the size is never below 20.
        val payloadSize = (mtu - 3).coerceAtLeast(MIN_PAYLOAD)
        val sink = java.io.ByteArrayOutputStream(payloadSize)
        while (sink.size() < payloadSize) {
            var cur = current
            if (cur == null) {
                cur = if (queue.isEmpty()) null else queue.removeFirst()
                if (cur == null) break      // 队列空
                current = cur; currentOff = 0
            }
            val c = cur ?: break
            // Takes the smaller of the free room and the bytes left in current; with a 244-byte
            // payload, 200 bytes already in sink and 100 left in current, it takes 44 and the
            // other 56 start the next chunk.
            val take = minOf(payloadSize - sink.size(), c.size - (currentOff))
            sink.write(c, currentOff, take)
            currentOff += take; queued -= take
            if (currentOff >= c.size) { current = null; currentOff = 0 }
        }
        // Returns null only when the queue and current are both empty.
        if (sink.size() == 0) null else sink.toByteArray()
    }

    /** 写一段,等待写回报;超时或出错视为失败。 */
    private suspend fun writeChunk(
        g: BluetoothGatt, ch: android.bluetooth.BluetoothGattCharacteristic, chunk: ByteArray,
    ): Boolean {
        val ack = CompletableDeferred<Boolean>()
        // The ack is published before the write starts, so a fast callback can still find it.
        writeAck = ack
        // 特征支持 WRITE 时用 DEFAULT,否则用 NO_RESPONSE。
        ch.writeType = if (ch.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0)
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        @Suppress("DEPRECATION")
        ch.value = chunk
        @Suppress("DEPRECATION")
        val started = g.writeCharacteristic(ch)
        // The stack refused the write, so no callback will come and the ack is cleared at once.
        if (!started) {
            writeAck = null
            return false
        }
        // A timeout or cancellation counts as a failed write; finally clears the ack on every
        // path.
        return try { withTimeout(OP_TIMEOUT_MS) { ack.await() } }
        catch (e: Throwable) { false }
        finally { writeAck = null }
    }

    /** 开 notify:setCharacteristicNotification + 写 CCCD。 */
    private suspend fun enableNotifications(
        g: BluetoothGatt, ch: android.bluetooth.BluetoothGattCharacteristic,
    ) {
        g.setCharacteristicNotification(ch, true)
        // With no CCCD descriptor, notifications are enabled only locally and no descriptor write
        // is awaited.
        val desc = ch.getDescriptor(CCCD) ?: return
        val ack = CompletableDeferred<Unit>()
        descriptorAck = ack
        @Suppress("DEPRECATION")
        desc.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        @Suppress("DEPRECATION")
        if (g.writeDescriptor(desc)) {
            // A timeout is swallowed, and open() goes on whether or not the descriptor write was
            // acknowledged.
            try { withTimeout(OP_TIMEOUT_MS) { ack.await() } } catch (e: Throwable) {}
        }
        descriptorAck = null
    }

    /**
     * 协商 MTU: 申请 [TARGET_MTU],最多 [MTU_RETRY] 次;
     * 达到目标或连续两次回同一值即停。
     */
    private suspend fun negotiateMtu(g: BluetoothGatt) {
        var attempt = 0
        var lastMtu = 0
        while (attempt < MTU_RETRY) {
            val ack = CompletableDeferred<Int>()
            mtuAck = ack
            // A refused request still counts as an attempt and is followed by the pause and a
            // retry.
            if (g.requestMtu(TARGET_MTU)) {
                // A timeout yields 0, which leaves mtu unchanged.
                val got = runCatching { withTimeout(OP_TIMEOUT_MS) { ack.await() } }.getOrDefault(0)
                if (got > 0) mtu = got
                when {
                    got >= TARGET_MTU -> { mtuAck = null; return }     // 命中目标, 收工
                    // Example: replies of 185 and then 185 again stop negotiation with mtu at 185.
                    got > 0 && got == lastMtu -> { mtuAck = null; return }  // 连续两次回同一个, 收工
                }
                lastMtu = got
            }
            mtuAck = null
            // 最后一次之后不再等待
            if (attempt < 2) delay(MTU_RETRY_DELAY_MS)
            attempt++
        }
    }

    companion object {
        /**
         * An MTU of 247 yields 244-byte payloads after the 3-byte header.
         */
        const val TARGET_MTU = 247
        const val MTU_RETRY = 3
        const val MTU_RETRY_DELAY_MS = 300L
        const val MIN_PAYLOAD = 20
        const val DEFAULT_MTU = 23
        const val MAX_QUEUED_BYTES = 16 * 1024   // 上行队列上限
        /**
         * Number of staged bytes with no frame found after which write() switches to passthrough.
         */
        const val PASSTHROUGH_AFTER = 4096
        /** 单次 GATT 操作超时。 */
        const val OP_TIMEOUT_MS = 5_000L
        /** 连接并等待服务发现的超时。 */
        const val CONNECT_TIMEOUT_MS = 15_000L

        /** 写失败后的退避。 */
        const val WRITE_FAIL_BACKOFF_MS = 200L

        /** 透传串口服务候选 (按 UUID 命中)。 */
        private val KNOWN_SERIAL_SERVICES: List<UUID> = listOf(
            "ffe0", "fff0", "6e400001-b5a3-f393-e0a9-e50e24dcca9e",
        ).map { if (it.length == 4) shortUuid(it) else UUID.fromString(it) }

        /** 标准 GATT 服务与 DFU,自选时跳过。 */
        private val SKIP_SERVICES = setOf(
            shortUuid("1800"),   // Generic Access
            shortUuid("1801"),   // Generic Attribute
            shortUuid("180a"),   // Device Information
            shortUuid("180f"),   // Battery
            shortUuid("fe59"),   // Nordic DFU
        )

        /**
         * Indicate also counts, although enableNotifications always writes
         * ENABLE_NOTIFICATION_VALUE.
         */
        private fun hasNotify(ch: android.bluetooth.BluetoothGattCharacteristic): Boolean =
            ch.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0

        /**
         * Either write property qualifies; writeChunk picks the write type from the same
         * properties.
         */
        private fun hasWrite(ch: android.bluetooth.BluetoothGattCharacteristic): Boolean =
            ch.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or
                BluetoothGattCharacteristic.PROPERTY_WRITE) != 0

        /**
         * Descriptor whose value enableNotifications sets to turn notifications on at the device.
         */
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** 16 位短码 UUID 展开为 128 位。 */
        private fun shortUuid(short: String): UUID =
            UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
    }
}

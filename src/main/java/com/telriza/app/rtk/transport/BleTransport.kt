/*
 * Implements a BLE serial transport in four steps: open connects GATT, waits for service
 * discovery, picks a notify/write characteristic pair, enables notifications and negotiates the
 * MTU, then starts a background drain coroutine. send appends bytes to a staging buffer, cuts
 * complete frames with FrameSplitter into a size-bounded queue, and signals the drainer. The
 * drainer takes MTU-sized chunks under the same mutex and writes them one at a time, waiting for
 * each write callback. GATT callbacks hand results to whichever CompletableDeferred the suspended
 * caller has installed, so each kind of operation has one pending slot. Incoming notifications are
 * copied and emitted to sink.
 */
package com.telriza.app.rtk.transport

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import framing.FrameSplitter
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/** BLE 传输：订阅 notify 特性、向 write 特性写入。
 *  - 发送数据先切帧后入队，由后台协程按 MTU 分块写出。
 *  - 写失败时记录原因并退避后继续。
 *
 *  @param context Application 上下文，用于 connectGatt。
 *  @param device  已选定的目标 BLE 设备。 */
@SuppressLint("MissingPermission")
class BleTransport(
    context: Application,
    private val device: BluetoothDevice,
) : BaseTransport() {

    companion object {
        /**
         * Expands a 16-bit assigned number onto the Bluetooth base UUID, e.g. "ffe0" becomes
         * 0000ffe0-0000-1000-8000-00805f9b34fb.
         */
        private fun uuid(short: String) =
            UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

        /**
         * Writing this descriptor on the notify characteristic is what makes the peripheral start
         * sending notifications, beyond the local setCharacteristicNotification flag.
         */
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        const val WRITE_FAIL_BACKOFF_MS = 200L
        /**
         * One bound shared by every single GATT round trip (MTU, descriptor write, characteristic
         * write); each caller treats expiry as an absent result rather than a fatal error.
         */
        const val OP_TIMEOUT_MS = 5_000L
        /**
         * Covers both connection and service discovery in open; on expiry the timeout exception
         * leaves open after the GATT is closed.
         */
        const val CONNECT_TIMEOUT_MS = 15_000L
        const val PASSTHROUGH_AFTER = 4096  // 切不出帧且缓存达到该长度时改为直通

        // 已知串口服务表：模块自定义 GATT(FFE0/FFF0) + Nordic UART。
        private val KNOWN_SERIAL_SERVICES = listOf(
            uuid("ffe0"), uuid("fff0"),
            UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"), // NUS
        )
        // 启发式查找时跳过的系统保留服务。
        private val SKIP_SERVICES = setOf(
            uuid("1800"), uuid("1801"), uuid("180d"), uuid("180a"), uuid("2afd"),
        )

        // ATT 默认 MTU；运行期真实 MTU 用 mtu 变量。
        const val DEFAULT_MTU = 23
        /**
         * Each write carries mtu minus the 3-byte ATT header, so 247 allows 244 bytes per chunk
         * versus 20 at the default 23.
         */
        const val TARGET_MTU = 247            // 请求的最大 MTU
        const val MTU_RETRY = 3               // MTU 协商最多尝试次数
        const val MTU_RETRY_DELAY_MS = 300L   // 两次尝试之间的退避

        // 单次写入的最小有效负荷。
        const val MIN_PAYLOAD = 20

        // 发送队列上限，超出时丢弃最老的数据。
        const val MAX_QUEUED_BYTES = 16 * 1024
    }

    private val context: Context = context

    /**
     * SupervisorJob keeps one failing child from cancelling the scope; releaseResources cancels
     * the scope, which stops drainQueue.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Completed by onServicesDiscovered whatever its status, and never reset, so after the first
     * discovery any later await returns at once.
     */
    private val servicesReady = CompletableDeferred<Unit>()
    private val lock = Mutex()                               // 保护 queue / queued / stage / current
    /**
     * Conflated, so many send calls before the drainer wakes collapse into one wake-up; it only
     * tells the drainer to re-check the queue.
     */
    private val signal = Channel<Unit>(Channel.CONFLATED)

    private var gatt: BluetoothGatt? = null
    /**
     * Set on the callback thread when the link comes up; a later disconnect is reported only if
     * this was set.
     */
    @Volatile private var connected = false

    // 已选定的通道。
    private var notifyCh: BluetoothGattCharacteristic? = null
    private var writeCh: BluetoothGattCharacteristic? = null

    private val queue = ArrayDeque<ByteArray>()             // 待写队列（队头先写）
    private var queued = 0                                   // 队列已占字节数
    private var stage = ByteArray(0)                         // 尚未切出完整帧的缓存
    private var passthrough = false                          // 直通模式：不再切帧，整块入队
    /**
     * Total bytes discarded from the head of the queue when MAX_QUEUED_BYTES is exceeded.
     */
    @Volatile private var dropped = 0L

    @Volatile private var written = 0L                       // 累计实际写出
    @Volatile private var writeFails = 0                     // 累计 GATT 写失败
    @Volatile private var lastWriteErr: String? = null       // 最近一次写失败原因

    @Volatile private var mtu = DEFAULT_MTU
    /**
     * Each ack slot holds the deferred for the one pending operation of its kind; callers clear it
     * after waiting, so a late callback finds null and is ignored.
     */
    @Volatile private var mtuAck: CompletableDeferred<Int>? = null
    @Volatile private var descriptorAck: CompletableDeferred<Unit>? = null
    @Volatile private var writeAck: CompletableDeferred<Boolean>? = null   // writeCharacteristic 回执
    @Volatile private var channelDesc = ""

    // GATT 回调：把结果交给正在等待的 CompletableDeferred。
    private val cb = object : BluetoothGattCallback() {
        // Any state other than CONNECTED closes the GATT and clears the reference, which makes
        // drainQueue exit at its next packet and makes send pass false to ensureOpen.
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connected = true
                g.discoverServices()
            } else {
                try { g.close() } catch (_: Throwable) {}
                gatt = null
                if (connected) notifyDisconnected()
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            servicesReady.complete(Unit)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            descriptorAck?.complete(Unit)
        }

        override fun onMtuChanged(g: BluetoothGatt, negotiated: Int, status: Int) {
            mtuAck?.complete(negotiated)
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            // 作为 writeChunk 的确认。
            writeAck?.complete(status == BluetoothGatt.GATT_SUCCESS)
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) {
            // A copy is emitted so the consumer does not hold the characteristic's own value
            // array; tryEmit is used so the callback never suspends.
            c.value?.let { sink.tryEmit(it.copyOf()) }
        }
    }

    private fun isNotifiable(c: BluetoothGattCharacteristic) =
        (c.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or
                BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0

    private fun isWritable(c: BluetoothGattCharacteristic) =
        (c.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0

    override fun type(): TransportType = TransportType.BLE

    override fun statusText(): String {
        val mtu = this.mtu
        // Uses the same formula as readNextPacket, mtu minus 3 with a floor of 20; e.g. MTU 185
        // displays 负荷=182.
        val payload = (this.mtu - 3).coerceAtLeast(MIN_PAYLOAD)
        val desc = channelDesc
        val suffix = if (desc.isBlank()) "" else " · $desc"
        return "BLE MTU=$mtu 负荷=$payload$suffix"
    }

    override fun writeFailCount(): Int = writeFails

    override fun lastWriteError(): String? = lastWriteErr

    override fun droppedBytes(): Long = dropped

    override fun writtenBytes(): Long = written

    /**
     * Closing signal also ends a drainer suspended in receive, since receive on a closed channel
     * throws.
     */
    override fun releaseResources() {
        scope.cancel()
        signal.close()
        try { gatt?.close() } catch (_: Throwable) {}
        gatt = null
    }

    /**
     * Steps run in a fixed order because characteristics can only be chosen after discovery and
     * the drainer must not start before a write characteristic exists; any failure closes the
     * GATT, clears it and rethrows.
     */
    override suspend fun open() {
        gatt = device.connectGatt(context, /*autoConnect=*/false, cb, BluetoothDevice.TRANSPORT_LE)
        try {
            // 超时兜底，避免连接悬挂不返回。
            withTimeout(CONNECT_TIMEOUT_MS) { servicesReady.await() }
            // gatt is re-read because the disconnect callback may have cleared it while open was
            // waiting.
            val g = gatt ?: throw IOException("connectGatt returned null")
            discoverChannels(g)
            // open fails when no notifiable characteristic was found, even if a write
            // characteristic was selected.
            enableNotifications(g, notifyCh ?: throw IOException("no NOTIFY characteristic on module"))
            negotiateMtu(g)
        } catch (e: Exception) {
            connected = false
            try { gatt?.close() } catch (_: Throwable) {}
            gatt = null
            throw e
        }
        scope.launch { drainQueue() }
    }

    override suspend fun send(bytes: ByteArray) {
        ensureOpen(gatt != null)
        if (writeCh == null) throw IOException("BLE: no WRITE characteristic on module")

        lock.withLock {
            // New bytes are appended to any leftover partial frame, so a frame split across send
            // calls is reassembled.
            var work = if (stage.isEmpty()) bytes else stage + bytes
            stage = work
            if (passthrough) {
                work = stage.also { stage = ByteArray(0) }           // 直通：整块作为一包
                queue.addLast(work); queued += work.size
            } else {
                // Frame offsets index into work, which is the same array now held in stage, so
                // copying from stage yields the same bytes.
                val split = FrameSplitter.split(work)                // 切出完整帧
                for (frame in split.frames) {
                    val pkt = stage.copyOfRange(frame.start, frame.end)
                    queue.addLast(pkt); queued += pkt.size
                }
                // Example: a 100-byte buffer whose frames consume 90 bytes keeps the last 10 bytes
                // for the next send.
                if (split.consumed > 0) stage = stage.copyOfRange(split.consumed, stage.size)   // 保留不完整尾部
                // Once 4096 bytes build up with no frame found, passthrough is switched on and
                // never switched off for this instance; later sends are queued whole.
                if (split.frames.isEmpty() && stage.size >= PASSTHROUGH_AFTER) { // 长时间切不出帧则改为直通
                    passthrough = true; queue.addLast(stage); queued += stage.size; stage = ByteArray(0)
                }
            }
            // Whole packets are dropped from the head, so the total can fall well below the limit;
            // e.g. 16400 queued with a 2000-byte oldest packet drops to 14400.
            while (queued > MAX_QUEUED_BYTES && queue.isNotEmpty()) { // 超出上限——丢最老的
                val old = queue.removeFirst(); queued -= old.size; dropped += old.size
            }
        }
        // Sent outside the lock; trySend's result is ignored, including on a closed channel.
        signal.trySend(Unit)
    }

    // 请求最大 MTU，最多尝试 MTU_RETRY 次；达到目标值或连续两次得到相同值即停止。
    private suspend fun negotiateMtu(g: BluetoothGatt) {
        // Example: replies of 185 and then 185 stop after two attempts with mtu=185; a timeout
        // yields 0, which keeps the previous mtu and resets last.
        var last = 0
        for (i in 0 until MTU_RETRY) {
            val d = CompletableDeferred<Int>()
            mtuAck = d
            // When requestMtu returns false the attempt is still counted and followed by the retry
            // delay.
            if (g.requestMtu(TARGET_MTU)) {
                val n = try { withTimeout(OP_TIMEOUT_MS) { d.await() } } catch (_: Throwable) { 0 }
                mtuAck = null
                if (n > 0) mtu = n
                if (n >= TARGET_MTU) return              // 最大 MTU 达成
                if (n > 0 && n == last) return           // 连续两次相同，已到协议栈上限
                last = n
            }
            mtuAck = null
            if (i < MTU_RETRY - 1) delay(MTU_RETRY_DELAY_MS)
        }
    }

    // 优先用已知串口服务表；否则跳过系统保留服务，在候选服务中选 notify+write。
    private fun discoverChannels(g: BluetoothGatt) {
        val services = g.services ?: emptyList()
        val serviceCount = services.size
        var charCount = 0
        for (service in services) {
            charCount += (service.characteristics ?: emptyList()).size
        }
        // The service and characteristic counts are appended to channelDesc so statusText can show
        // what the module exposed.
        val summary = " ($serviceCount svc/$charCount chr)"

        for (want in KNOWN_SERIAL_SERVICES) {
            val service = services.firstOrNull { it.uuid == want } ?: continue
            val n = service.characteristics.firstOrNull { isNotifiable(it) }
            val w = service.characteristics.firstOrNull { isWritable(it) }
            if (n != null && w != null) {
                notifyCh = n
                writeCh = w
                // Keeps the first 8 characters of the UUID, e.g. 0000ffe0 for the ffe0 service.
                channelDesc = "${want.toString().take(8)}$summary"
                return
            }
        }

        // 兜底：跳过系统保留服务，取第一个同时含 notify 与 write 特性的服务。
        val candidates = services.filter { svc -> !SKIP_SERVICES.contains(svc.uuid) }
        val chosen = candidates.firstOrNull { svc ->
            svc.characteristics.any { isNotifiable(it) } &&
                svc.characteristics.any { isWritable(it) }
        }
        if (chosen != null) {
            notifyCh = chosen.characteristics.first { isNotifiable(it) }
            writeCh = chosen.characteristics.first { isWritable(it) }
            channelDesc = "${chosen.uuid.toString().take(8)}$summary"
            return
        }

        // 仍未找到：在候选服务中分别取第一个 notify / write 特性。
        for (svc in candidates) {
            for (c in svc.characteristics) {
                if (notifyCh == null && isNotifiable(c)) notifyCh = c
                if (writeCh == null && isWritable(c)) writeCh = c
            }
        }
        channelDesc = "?$summary"
    }

    /**
     * Without a CCCD only the local flag is set; a false writeDescriptor or a timeout is not
     * treated as an error, so open continues.
     */
    private suspend fun enableNotifications(g: BluetoothGatt, c: BluetoothGattCharacteristic) {
        g.setCharacteristicNotification(c, true)
        val cccd = c.getDescriptor(CCCD) ?: return
        val d = CompletableDeferred<Unit>()
        descriptorAck = d
        cccd.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        if (!g.writeDescriptor(cccd)) { descriptorAck = null; return }
        try { withTimeout(OP_TIMEOUT_MS) { d.await() } } catch (_: Throwable) {}
        descriptorAck = null
    }

    // 后台队列消费协程：逐块写出；GATT 或写特性丢失时退出。
    private suspend fun drainQueue() {
        while (scope.isActive) {
            val pkt = readNextPacket()
            if (pkt == null) {                             // 队列为空则等新数据
                // Suspends until send signals; if the channel has been closed, receive throws and
                // the coroutine ends.
                signal.receive()
                continue
            }
            val g = gatt ?: break
            val c = writeCh ?: break
            // A failed chunk is not retried: its bytes have already left the queue, so they count
            // as neither written nor dropped.
            val err = writeChunk(g, c, pkt)
            if (err == null) {
                written += pkt.size
            } else {
                writeFails++
                lastWriteErr = err                        // 供 UI 诊断
                delay(WRITE_FAIL_BACKOFF_MS)
            }
        }
    }

    /** 取下一块待写数据（最多 mtu-3 字节）；队列为空则 null，由上层等新数据。 */
    private suspend fun readNextPacket(): ByteArray? = lock.withLock {
        // Packs bytes from consecutive queued packets into one chunk, so frame boundaries are not
        // kept on the air; e.g. at payload 20, packets of 12 and 15 bytes give a 20-byte chunk and
        // leave 7 bytes of the second for the next call.
        val payload = (mtu - 3).coerceAtLeast(MIN_PAYLOAD)
        val out = java.io.ByteArrayOutputStream(payload)
        while (out.size() < payload) {
            if (current == null) {
                current = queue.removeFirstOrNull() ?: break
                currentOff = 0
            }
            val cur = current ?: break
            val n = minOf(payload - out.size(), cur.size - currentOff)
            out.write(cur, currentOff, n)
            currentOff += n
            // queued drops per byte taken, so a partly sent current packet still counts its unsent
            // remainder.
            queued -= n
            if (currentOff >= cur.size) { current = null; currentOff = 0 }
        }
        if (out.size() == 0) null else out.toByteArray()
    }

    // 正在分块写出的包及其已写偏移。
    private var current: ByteArray? = null
    private var currentOff = 0

    // 写一块并等待确认；成功返回 null，否则返回失败原因。
    private suspend fun writeChunk(g: BluetoothGatt, c: BluetoothGattCharacteristic, chunk: ByteArray): String? {
        val ack = CompletableDeferred<Boolean>()
        writeAck = ack
        // 特性声明了 WRITE（带响应）时走 DEFAULT，否则用 NO_RESPONSE。
        c.writeType = if ((c.properties and BluetoothGattCharacteristic.PROPERTY_WRITE) != 0)
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        else
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        c.value = chunk
        // A false return means the stack did not accept the write, so the method reports at once
        // without waiting for a callback.
        val started = g.writeCharacteristic(c)
        if (!started) { writeAck = null; return "GATT 拒绝写入(writeCharacteristic=false)" }
        // Any exception, including the timeout, maps to null, which is reported as a timeout.
        val ok = try { withTimeout(OP_TIMEOUT_MS) { ack.await() } } catch (_: Throwable) { null }
        writeAck = null
        return when (ok) {
            true -> null
            false -> "GATT status 失败"
            null -> "GATT 写超时(${OP_TIMEOUT_MS}ms)"
        }
    }
}

/*
 * Runs a USB serial device as a Transport. open() asks for permission if needed, opens the first
 * port at 115200 8N1, raises DTR and RTS, and records a description. It then starts a
 * SerialInputOutputManager on its own thread. That thread pushes chunks through onNewData into a
 * replaying shared flow, and reports failures through onRunError to the disconnect listener.
 * close() stops the reader and closes the port, after which write() does nothing.
 */
package com.telriza.app.rtk.usb

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import androidx.core.content.ContextCompat
import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialPort
import com.hoho.android.usbserial.util.SerialInputOutputManager
import com.telriza.app.rtk.bt.Transport
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * USB 虚拟串口数据线 transport。
 *
 * 权限 → [SerialInputOutputManager] → [onNewData] 入站。
 * [context] 须为 [Application]。
 */
class UsbSerialTransport(
    context: Application,
    private val driver: UsbSerialDriver,
) : Transport, SerialInputOutputManager.Listener {

    private val context: Context = context
    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    private var port: UsbSerialPort? = null
    private val baudRate = 115200

    private var ioManager: SerialInputOutputManager? = null
    /**
     * Empty until open() gets past port setup, and exposed as address.
     */
    @Volatile private var channelDesc: String = ""

    /**
     * Set before stopping so that any run error caused by close() is not reported as a disconnect.
     */
    @Volatile private var closedByUser = false
    private var onDisconnected: (() -> Unit)? = null

    override val name: String get() = "USB 数据线"

    private val _incoming = MutableSharedFlow<ByteArray>(replay = 32, extraBufferCapacity = 256)
    override val incomingData: Flow<ByteArray> = _incoming

    override suspend fun open() {
        val device = driver.device
        if (!usbManager.hasPermission(device)) {
            // Suspends until the permission broadcast arrives. The receiver unregisters itself on
            // first delivery, and cancellation also unregisters it.
            val granted = suspendCancellableCoroutine<Boolean> { cont ->
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(ctx: Context, intent: Intent) {
                        if (intent.action != ACTION_USB_PERMISSION) return
                        try {
                            context.unregisterReceiver(this)
                        } catch (_: Throwable) {
                        }
                        val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                        // The isActive check stops a resume after the coroutine was cancelled.
                        if (cont.isActive) cont.resume(granted)
                    }
                }
                ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_USB_PERMISSION), ContextCompat.RECEIVER_NOT_EXPORTED)
                // The explicit package keeps the broadcast inside this app, which matches the
                // non-exported receiver. FLAG_MUTABLE lets the system add the granted extra.
                val pi = PendingIntent.getBroadcast(
                    context, 0,
                    Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
                    PendingIntent.FLAG_MUTABLE,
                )
                usbManager.requestPermission(driver.device, pi)
                cont.invokeOnCancellation { try { context.unregisterReceiver(receiver) } catch (_: Throwable) {} }
            }
            if (!granted) throw IOException("USB 权限被拒绝")
        }

        val connection = usbManager.openDevice(device)
            ?: throw IOException("无法打开 USB 设备（可能被占用/掉线/无权限）")
        // Only the first port of a multi-port driver is used. The connection is closed here
        // because no port owns it yet.
        val p = driver.ports.firstOrNull() ?: run {
            try { connection.close() } catch (_: Throwable) {}
            throw IOException("USB 设备无可用串口")
        }
        try {
            p.open(connection)
            p.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            try { p.setDTR(true) } catch (_: Throwable) {}
            try { p.setRTS(true) } catch (_: Throwable) {}
            // Reads the control lines back for the description. Drivers that cannot report them
            // get a fixed text instead.
            val ctrl = try {
                val dtr = p.dtr; val rts = p.rts
                "DTR=${if (dtr) 1 else 0} RTS=${if (rts) 1 else 0}"
            } catch (_: Throwable) {
                "控制线不支持"
            }
            channelDesc = String.format(
                "%04X:%04X · %s · 口%d/共%d · %d bps · %s",
                device.vendorId, device.productId, driver.javaClass.simpleName,
                p.portNumber, driver.ports.size, baudRate, ctrl,
            )
        } catch (e: Exception) {
            // Any setup failure closes the port and rethrows, so port and ioManager stay unset.
            try { p.close() } catch (_: Throwable) {}
            throw e
        }
        port = p
        val io = SerialInputOutputManager(p, this)
        check(io.state == SerialInputOutputManager.State.STOPPED) { "already started" }
        // The reader runs on a dedicated thread named after the manager class. It calls onNewData
        // and onRunError from that thread.
        Thread(io, SerialInputOutputManager::class.java.simpleName).start()
        ioManager = io
    }

    override suspend fun write(bytes: ByteArray) {
        withContext(Dispatchers.IO) {
            // When the port is null (before open or after close), the safe call skips the write
            // silently.
            port?.write(bytes, WRITE_TIMEOUT_MS)
        }
    }

    override fun close() {
        closedByUser = true
        try {
            ioManager?.stop()
        } catch (_: Throwable) {
        }
        try { port?.close() } catch (_: Throwable) {}
        port = null
    }

    override val address: String? get() = channelDesc
    override val lastActiveTime: Long get() = 0
    override fun setListener(onDisconnected: () -> Unit) {
        this.onDisconnected = onDisconnected
    }

    override val connectTime: Long get() = -1L

    /** I/O 线程入站（由 [SerialInputOutputManager] 回调）。 */
    override fun onNewData(bytes: ByteArray) {
        // Copies each chunk so later changes to the passed array never reach collectors. With no
        // collectors, only the last 32 chunks are kept. Slow collectors can hold 288 chunks before
        // tryEmit returns false and the chunk is dropped.
        _incoming.tryEmit(bytes.copyOf())
    }

    override fun onRunError(e: Exception) {
        // Only fires if setListener was called before the error occurs.
        if (!closedByUser) onDisconnected?.invoke()
    }

    companion object {
        private val ACTION_USB_PERMISSION = "com.zhongguan.luopan.USB_PERMISSION"
        private const val WRITE_TIMEOUT_MS = 2000
    }
}

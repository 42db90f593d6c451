/*
 * Opens a USB serial module over OTG and streams bytes to and from it. open() first obtains the
 * user's USB permission through a one-shot broadcast, then opens the device and its first port
 * with 8N1 framing, raises DTR/RTS and builds a description string. Only after all that succeeds
 * does it store the port and start a SerialInputOutputManager that reads in the background.
 * write() and releaseResources() both depend on port being set by open().
 */
package com.telriza.app.rtk.transport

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
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * USB 串口模式：OTG 直连 USB 串口模块（CH340/CH341、CP210x、PL2303、FTDI 等）。
 *
 * 驱动由 usb-serial-for-android 提供，波特率由构造传入。
 * [UsbManager.openDevice] 返回的 conn 持有原生 USB fd，交由 port.close() 释放。
 */
class UsbSerialTransport(
    private val context: Application,
    private val driver: UsbSerialDriver,
    private val baudRate: Int,
) : BaseTransport() {

    companion object {
        const val DEFAULT_BAUD = 115200
        /**
         * The same action string is used for the receiver filter and the pending intent, so only
         * this app's permission result is matched.
         */
        private val ACTION_USB_PERMISSION = "com.zhongguan.luopan.USB_PERMISSION"
        private const val WRITE_TIMEOUT_MS = 2000
    }

    override val type = TransportType.USB

    private var port: UsbSerialPort? = null
    private var ioManager: SerialInputOutputManager? = null
    /**
     * Volatile because open() writes it while other threads may read address.
     */
    @Volatile private var channelDesc = ""
    override val address: String get() = channelDesc

    private val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

    override suspend fun open() {
        val device = driver.device
        if (!usbManager.hasPermission(device)) {
            // Suspends until the permission dialog is answered; cancelling the coroutine
            // unregisters the receiver.
            val granted = suspendCancellableCoroutine<Boolean> { cont ->
                // 等待系统的 USB 授权结果广播
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(ctx: Context, intent: Intent) {
                        if (intent.action != ACTION_USB_PERMISSION) return
                        // The receiver is one-shot. runCatching allows for it already being
                        // removed by the cancellation handler.
                        runCatching { context.unregisterReceiver(this) }
                        val granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                        // Skips resuming when the coroutine was already cancelled.
                        if (cont.isActive) cont.resume(granted)
                    }
                }
                ContextCompat.registerReceiver(
                    context,
                    receiver,
                    IntentFilter(ACTION_USB_PERMISSION),
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
                val pending = PendingIntent.getBroadcast(
                    context,
                    0,
                    Intent(ACTION_USB_PERMISSION).setPackage(context.packageName),
                    PendingIntent.FLAG_MUTABLE,
                )
                usbManager.requestPermission(driver.device, pending)
                cont.invokeOnCancellation { runCatching { context.unregisterReceiver(receiver) } }
            }
            if (!granted) throw IOException("USB 权限被拒绝")
        }

        val conn = usbManager.openDevice(device) ?: throw IOException("无法打开 USB 设备（可能被占用/掉线/无权限）")
        // Only the first port is used. If there is none, conn is closed here because no port owns
        // it yet.
        val opened = driver.ports.firstOrNull()
            ?: run { runCatching { conn.close() }; throw IOException("USB 设备无可用串口") }
        try {
            opened.open(conn)
            opened.setParameters(baudRate, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE)
            // 拉高 DTR/RTS；模块不支持时忽略
            runCatching { opened.setDTR(true) }
            runCatching { opened.setRTS(true) }
            // For example, vendorId 255 and productId 1 become "00FF:0001". If reading the control
            // lines throws, the last field falls back to a fixed text.
            channelDesc = "%04X:%04X · %s · 口%d/共%d · %d bps · %s".format(
                device.vendorId,
                device.productId,
                driver.javaClass.simpleName,
                opened.portNumber,
                driver.ports.size,
                baudRate,
                runCatching {
                    "DTR=${if (opened.dtr) 1 else 0} RTS=${if (opened.rts) 1 else 0}"
                }.getOrDefault("控制线不支持"),
            )
        } catch (e: Exception) {
            // Closing the port also releases conn, so a failed setup leaks no fd.
            runCatching { opened.close() }
            throw e
        }
        port = opened
        // This transport is the listener, so incoming data reaches it only after start().
        ioManager = SerialInputOutputManager(opened, this).also { it.start() }
    }

    /** 在 IO 线程写入串口。 */
    override suspend fun write(data: ByteArray) = withContext(Dispatchers.IO) {
        // Reading port once means the null check and the write use the same reference.
        val p = port
        ensureOpen(p != null)
        p!!.write(data, WRITE_TIMEOUT_MS)
    }

    /**
     * 停止 IoManager 并关闭串口。
     * [UsbManager.openDevice] 返回的原生 USB fd 由 port.close() 间接释放；这里不单独 close conn 避免二次释放。
     */
    override fun releaseResources() {
        // The reader is stopped before the port closes.
        runCatching { ioManager?.stop() }
        runCatching { port?.close() }
        // Clearing port makes later writes fail ensureOpen.
        port = null
    }
}

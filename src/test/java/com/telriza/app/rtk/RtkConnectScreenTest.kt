/*
 * Drives ConnectScreen under Robolectric, with receivers simulated through platform shadows: a USB
 * device with permission granted, a bonded SPP device whose socket is pre-fed an NMEA GGA line,
 * and a BLE device reached by a scan result and GATT callbacks fired by hand. Each test instance
 * starts a local NtripCaster with account test/test, closed in stop, and NtripSettings is pointed
 * at it through saveConfig. TestServer backs sign-in and the CORS product and order calls. Tests
 * click by visible text or test tag and wait up to fifteen seconds for the status text the screen
 * builds from the received fix.
 */
package com.telriza.app.rtk

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.telriza.app.R
import com.telriza.app.RtkApp
import com.telriza.app.projects.signIn
import com.telriza.app.screens.ConnectScreen
import com.telriza.app.screens.NavActions
import com.telriza.app.server.NtripCaster
import com.telriza.app.server.TestServer
import com.telriza.app.settings.NtripSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

/** The connect page (routes PERM, RTK_CONNECT, CORS_CONFIG, RTK_TEST): receivers over USB, SPP and BLE, the CORS tab. */
@RunWith(RobolectricTestRunner::class)
class RtkConnectScreenTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * Started for every test, including those that never sign in.
     */
    private val server = TestServer.start()
    /**
     * Started with 0; the port actually in use is read back through port() when settings are
     * saved.
     */
    private val caster = NtripCaster.start(0).apply { addAccount("test", "test") }
    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RtkApp
    private val nav = NavActions({}, {}, {}, {}, {}, {}, true, {}, {})
    /**
     * GGA with fix quality 1 and 12 satellites; the screen is expected to show quality 1 as 单点 ·
     * 12星 and quality 2 as 差分 · 12星.
     */
    private val gga = "\$GNGGA,083015.00,3030.1234,N,11420.5678,E,1,12,0.9,25.3,M,-10.2,M,,*63\r\n"

    @After
    fun stop() = caster.close()

    private fun waitFor(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the clickable node showing [text]. */
    private fun click(text: String) {
        // Requiring a click action skips labels that merely show the same text.
        val node = compose.onNode(hasText(text, substring = true) and hasClickAction())
        // Scrolling fails on a node outside any scrollable container; that failure is ignored and
        // the click still goes ahead.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun plugUsbReceiver() {
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        // mName is filled by reflection so the device carries a bus path.
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        // The second argument grants the device's permission, so connecting needs no permission
        // request.
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    }

    private fun saveCaster(mount: String) {
        NtripSettings.init(app)
        NtripSettings.saveConfig("127.0.0.1", caster.port().toString(), mount, "test", "test")
    }

    private fun bluetoothReady() {
        // Both Bluetooth runtime permissions are granted and the adapter is turned on before the
        // screen needs them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    @Test
    fun theReceiverTurningRtkFixedPlaysTheFixedCue() {
        // The shadow MediaPlayer needs media info registered for the android.resource URI of
        // rtk_fixed: 60 000 ms duration, 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.rtk_fixed}"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Each MediaPlayer created afterwards is captured, so its source and state can be checked.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        saveCaster(NtripCaster.MOUNT)
        plugUsbReceiver()
        compose.setContent { ConnectScreen(nav, "bt") }
        click("USB 串口设备")
        click("连接 RTK")
        waitFor("固定解 · 18星")
        // The cue counts as played once a player whose source is rtk_fixed reaches STARTED.
        compose.waitUntil(5_000) { players.any { it.sourceResId == R.raw.rtk_fixed && it.state == ShadowMediaPlayer.State.STARTED } }
    }

    /** SPP: a paired receiver is listed on the SPP kind and connects under its own name; its DGPS fix shows as the device's own differential and is gone after 断开. */
    @Test
    fun aPairedSppReceiverIsListedAndConnects() {
        bluetoothReady()
        val address = "00:11:22:33:AA:BB"
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName("RTK-SPP-01")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(device))
        // The standard SPP UUID; its shadow socket is fed one GGA before the screen connects, so
        // the line is already waiting in the input stream.
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // Changing quality 1 to 2 swaps '1' (0x31) for '2' (0x32). The XOR checksum therefore
        // changes by 0x03, from 63 to 60.
        shadowOf(socket).inputStreamFeeder.write(gga.replace(",1,12,", ",2,12,").replace("*63", "*60").toByteArray())
        compose.setContent { ConnectScreen(nav, "bt") }
        click("SPP")
        waitFor("RTK-SPP-01")
        click("RTK-SPP-01")
        click("连接 RTK")
        waitFor("差分 · 12星")
        // The connected device shows as plain text beside 已连设备, not as a clickable list entry.
        compose.onNode(hasText("RTK-SPP-01") and hasAnySibling(hasText("已连设备")) and !hasClickAction()).assertExists()
        // connected again, the receiver sends nothing more: the fix from before 断开 is gone
        click("点此断开")
        click("连接 RTK")
        waitFor("点此断开")
        // No 设备自带差分 text: the earlier DGPS fix does not carry over into the new connection.
        compose.onNodeWithText("设备自带差分", substring = true).assertDoesNotExist()
    }

    /** BLE: the scan finds the receiver, it connects over GATT and its notified GGA shows as a fix. */
    @Test
    @Suppress("DEPRECATION")
    fun aBleReceiverFoundByTheScanIsListedAndConnects() {
        bluetoothReady()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val address = "00:11:22:33:AA:CC"
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName("RTK-BLE-02")
        compose.setContent { ConnectScreen(nav, "bt") }
        click("BLE")
        click("扫描")
        compose.waitForIdle()
        // The scan must have registered a single callback; the result is fired on it by hand.
        val callback: ScanCallback = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        // RSSI -60, timestamp 0 and no scan record.
        callback.onScanResult(ScanSettingsCallbackType, ScanResult(device, null, -60, 0L))
        waitFor("RTK-BLE-02")
        click("RTK-BLE-02")
        click("连接 RTK")
        compose.waitForIdle()
        // Runs pending main-thread work so the connect request has produced the one BluetoothGatt
        // fetched below.
        shadowOf(Looper.getMainLooper()).idle()
        val service = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val ch = BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0)
        service.addCharacteristic(ch)
        val gatt = shadowOf(device).bluetoothGatts.single()
        // The service is made discoverable before the connection change, so service discovery
        // after connecting finds it.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        val bytes = gga.toByteArray()
        ch.value = bytes
        // The GGA arrives as one notification through the app's own GATT callback; quality 1 shows
        // as 单点.
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, ch, bytes)
        waitFor("单点 · 12星")
    }

    /** CORS tab: the caster's source table lists its mount point, picking it fills the field, the receiver turns fixed and the applied mount is kept. */
    @Test
    fun theCorsTabFetchesTheCastersMountPointsAndAppliesOne() {
        // An empty mount leaves the CORS tab to fetch the caster's source table and pick one.
        saveCaster("")
        plugUsbReceiver()
        compose.setContent { ConnectScreen(nav, "cors") }
        compose.onNodeWithTag("connect.mountBtn").performClick()
        // The (1) counts the mount points found in the source table.
        waitFor("选择挂载点 (1)")
        click("RTCM32_GNSS")
        compose.onNodeWithText("挂载点 RTCM32_GNSS").assertExists()
        compose.onNodeWithTag("connect.rtkTab").performClick()
        click("USB 串口设备")
        click("连接 RTK")
        waitFor("固定解 · 18星")
        // The caster received a GGA from account test, so the position was forwarded upstream.
        assertTrue(caster.lastGga("test") != null)
        // Polls until NtripSettings holds the mount that was applied.
        compose.waitUntil(15_000) { NtripSettings.mount == "RTCM32_GNSS" }
    }

    /** The CORS account: 已购买 · 获取账号 meets the server's unpaid answer; the Alipay purchase orders at the owner's price and its payment comes back unpaid; the fields stay empty. */
    @Test
    fun theCorsAccountCallsAnswerUnpaid() {
        signIn("13800000201")
        // Seeds one corsproduct row; price_per_day 3 and unit 天 are expected on screen as ¥3 / 天.
        server.seed("""{"corsproduct":[{"name":"CORS 差分账号","price_per_day":"3","unit":"天"}]}""")
        NtripSettings.init(app)
        // All fields are blanked, so the empty user checked at the end shows nothing was filled
        // in.
        NtripSettings.saveConfig("", "", "", "", "")
        compose.setContent { ConnectScreen(nav, "cors") }
        waitFor("¥3 / 天")
        compose.onNodeWithTag("connect.getAcctBtn").performScrollTo().performClick()
        waitFor("未支付")
        compose.onNodeWithTag("connect.buyBtn").performScrollTo().performClick()
        click("支付宝")
        // the server's plain pay parameters reach the Alipay stand-in (its toast is posted from the pay thread), which answers unpaid
        compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // One order is stored, with the seeded price of 3 written with two decimals as 3.00.
        assertEquals(listOf("3.00"), server.table("corsorder").values.map { it["amount"] })
        // The user stays empty, since no account came back for an unpaid order.
        assertEquals("", NtripSettings.user)
        compose.onNodeWithText("有效至", substring = true).assertDoesNotExist()
    }

    private companion object {
        /**
         * Passed to onScanResult as the callback type.
         */
        const val ScanSettingsCallbackType = android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES
    }
}

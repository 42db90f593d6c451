/*
 * Exercises the receiver link end to end under Robolectric, with a local NtripCaster restarted
 * before every test on a free port and holding one account. Most tests point an RtkViewModel at a
 * shadowed USB, classic Bluetooth or BLE device. They then poll its solution flow, idling the main
 * looper, until a fix arrives or a deadline passes. Two tests drive NtripClient directly, once
 * with the account's password and once with a wrong one, to check login, RTCM delivery and
 * refusal. Every test that opens a link through the view model disconnects it at the end.
 */
package com.telriza.app.rtk

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import app.gnss.FrameParser
import com.telriza.app.rtk.ntrip.NtripClient
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.server.NtripCaster
import com.telriza.app.ui.RtkViewModel
import gnss.RtkFixState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RtkLinkTest {
    /**
     * Replaced before every test, so accounts and the last GGA never carry over from one test to
     * the next.
     */
    private lateinit var caster: NtripCaster

    @Before
    fun startCaster() {
        // Port 0 lets the caster bind any free port; cfg reads the real one back through port().
        caster = NtripCaster.start(0)
        caster.addAccount("surveyor", "s3cret")
    }

    @After
    fun stopCaster() = caster.close()

    /**
     * Every config targets the local caster, its default mount and the one account; only the
     * password varies.
     */
    private fun cfg(password: String) = NtripConfig("127.0.0.1", caster.port(), NtripCaster.MOUNT, "surveyor", password)

    @Test
    fun aUsbReceiverWithCorrectionsGivesAnRtkFixedSolution() {
        val app = RuntimeEnvironment.getApplication()
        val usb = app.getSystemService(Context.USB_SERVICE) as UsbManager
        // Robolectric offers no public UsbDevice constructor, so the shadow makes a blank instance
        // and its name is set by reflection; the true passed to addOrUpdateUsbDevice grants
        // permission for the device.
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        shadowOf(usb).addOrUpdateUsbDevice(device, true)
        val vm = RtkViewModel(app)
        // usbDevices is only filled by refreshUsbDevices; single() fails the test unless exactly
        // one device is listed.
        vm.refreshUsbDevices()
        vm.connectUsb(vm.usbDevices.value.single().deviceId, cfg("s3cret"))
        // Solutions come from background work, so the loop alternates idling the main looper,
        // which runs posted updates, with short sleeps; after 15 s it gives up and the assertions
        // report whatever arrived.
        val deadline = System.currentTimeMillis() + 15_000
        while (vm.solution.value?.fix != RtkFixState.RTK_FIXED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val s = vm.solution.value!!
        assertEquals(RtkFixState.RTK_FIXED, s.fix)
        // These are ddmm.mmmm readings: 30 + 30.1234/60 = 30.502057 and 114 + 20.5678/60 =
        // 114.342797.
        assertEquals(30.502057, s.latitude!!, 1e-6)
        assertEquals(114.342797, s.longitude!!, 1e-6)
        // rtcmBytes counts corrections taken from the caster, and lastGga shows that a GGA reached
        // the caster for this account.
        assertTrue(vm.rtcmBytes.value > 0)
        assertTrue(caster.lastGga("surveyor")!!.startsWith("\$GNGGA"))
        vm.disconnect()
    }

    @Test
    fun aUsbReceiverChosenWhileABleOneIsStillOpeningTakesTheLinkWithoutAFailure() {
        val app = RuntimeEnvironment.getApplication()
        val vm = RtkViewModel(app)
        // No GATT service is ever offered for this address here, so this BLE open stays pending
        // while connectUsb below takes the link over.
        vm.connectByAddress("00:11:22:33:AA:DD", useBle = true, cfg = null)
        shadowOf(Looper.getMainLooper()).idle()
        val usb = app.getSystemService(Context.USB_SERVICE) as UsbManager
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/003")
        shadowOf(usb).addOrUpdateUsbDevice(device, true)
        vm.refreshUsbDevices()
        vm.connectUsb(vm.usbDevices.value.single().deviceId, cfg("s3cret"))
        val deadline = System.currentTimeMillis() + 15_000
        while (vm.solution.value?.fix != RtkFixState.RTK_FIXED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(RtkFixState.RTK_FIXED, vm.solution.value?.fix)
        // The BLE open the user left was cancelled, not failed.
        assertTrue(vm.log.value.toString(), vm.log.value.none { "打开失败" in it })
        vm.disconnect()
    }

    @Test
    fun theNtripClientLogsInAndReceivesRtcmFrames() = runBlocking {
        val client = NtripClient(cfg("s3cret"))
        try {
            client.connect {}
            // UNDISPATCHED runs the block at once on this thread, so the collector is subscribed
            // before sendGga runs; the 10 s timeout bounds the wait for the first chunk.
            val first = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.rtcm.first() } }
            assertTrue(client.sendGga("\$GNGGA,120000.00,3030.1234,N,11420.5678,E,1,12,1.2,25.3,M,-10.2,M,,*4F\r\n"))
            // The first chunk is split into RTCM frames and must contain message type 1005; the
            // type list doubles as the failure message.
            val types = FrameParser.parse(first.await()).frames.map { it.type }
            assertTrue(types.toString(), 1005 in types)
        } finally {
            client.close()
        }
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        val client = NtripClient(cfg("wrong"))
        try {
            // fail throws an AssertionError, which the catch below does not take, so a login that
            // succeeds fails the test.
            client.connect {}
            fail("logged in with a wrong password")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!, e.message!!.contains("401"))
        } finally {
            client.close()
        }
    }

    /**
     * A single sentence with fix quality 1, which awaitSolution expects to see as GPS.
     */
    private val gga = "\$GNGGA,083015.00,3030.1234,N,11420.5678,E,1,12,0.9,25.3,M,-10.2,M,,*63\r\n"

    /**
     * Waits up to 10 s for any solution, not a particular fix, then checks it against gga and
     * disconnects; callers must already have started a connection.
     */
    private fun awaitSolution(vm: RtkViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.solution.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val s = vm.solution.value!!
        assertEquals(RtkFixState.GPS, s.fix)
        assertEquals(30.502057, s.latitude!!, 1e-6)
        assertEquals(114.342797, s.longitude!!, 1e-6)
        vm.disconnect()
    }

    @Test
    fun aPairedBluetoothReceiverGivesASolutionOverSpp() {
        val address = "00:11:22:33:AA:BB"
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // The shadow socket's input is filled before connecting, so the view model reads the
        // sentence as soon as it opens a socket to this device with this UUID.
        shadowOf(socket).inputStreamFeeder.write(gga.toByteArray())
        val vm = RtkViewModel(RuntimeEnvironment.getApplication())
        vm.connectByAddress(address, useBle = false, cfg = null)
        awaitSolution(vm)
    }

    @Test
    @Suppress("DEPRECATION")
    fun aBleReceiverNotifyingGgaGivesASolution() {
        val address = "00:11:22:33:AA:CC"
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val service = BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val ch = BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0)
        service.addCharacteristic(ch)
        val vm = RtkViewModel(RuntimeEnvironment.getApplication())
        vm.connectByAddress(address, useBle = true, cfg = null)
        shadowOf(Looper.getMainLooper()).idle()
        // After connectByAddress and an idle, the device holds exactly one GATT; the service is
        // then made discoverable and a successful connection is simulated, so the view model can
        // find the characteristic.
        val gatt = shadowOf(device).bluetoothGatts.single()
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        shadowOf(Looper.getMainLooper()).idle()
        // The receiver's notification, as the platform hands it on: the value set on the characteristic.
        val bytes = gga.toByteArray()
        ch.value = bytes
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, ch, bytes)
        awaitSolution(vm)
    }
}

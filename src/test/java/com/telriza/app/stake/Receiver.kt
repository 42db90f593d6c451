/*
 * Provides helpers for screens fed by a USB receiver. HERE is that receiver's fixed position in
 * decimal degrees: 30 + 30.1234/60 ≈ 30.502057 and 114 + 20.5678/60 ≈ 114.342797. withReceiver
 * registers a UsbDevice with Robolectric's UsbManager and composes the screen next to an
 * RtkViewModel that refreshes the device list and connects the first device. It then waits for a
 * solution label. waitFor polls for any text as a substring.
 */
package com.telriza.app.stake

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telriza.app.ui.RtkViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/** The receiver stand-in's fixed spot (its GGA: 30°30.1234'N 114°20.5678'E). */
internal val HERE = (30 + 30.1234 / 60) to (114 + 20.5678 / 60)

/** Shows [screen] with the USB receiver stand-in plugged in and connected through the app's RtkViewModel, and waits for its first solution. */
internal fun ComposeContentTestRule.withReceiver(screen: @Composable () -> Unit) {
    val app = RuntimeEnvironment.getApplication()
    val device = Shadow.newInstanceOf(UsbDevice::class.java)
    // The device's name is set by reflection, because the UsbDevice instance is created without a
    // constructor.
    ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
    // The second argument grants permission for the device, so connecting does not stop to ask for
    // it.
    shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
    setContent {
        val vm: RtkViewModel = viewModel()
        // LaunchedEffect(Unit) runs once, on first composition. first() throws if no device was
        // listed.
        LaunchedEffect(Unit) {
            vm.refreshUsbDevices()
            vm.connectUsb(vm.usbDevices.value.first().deviceId, null)
        }
        screen()
    }
    // Waits up to 15 seconds for a label containing "单点".
    waitUntil(15_000) { onAllNodes(hasText("单点", substring = true)).fetchSemanticsNodes().isNotEmpty() }
}

internal fun ComposeContentTestRule.waitFor(text: String) =
    waitUntil(8_000) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

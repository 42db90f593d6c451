/*
 * Plays a sound when the link state changes. The connect sound depends on the transport, and
 * wasLinked carries the last state between calls.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.R
import com.telriza.app.ui.DeviceItem

fun LinkStateAnnouncer(
    isLinked: Boolean,
    context: Context,
    connectedDevice: State<DeviceItem?>,
    wasLinked: MutableState<Boolean>,
) {
    // A null device or an address without the "usb:" prefix counts as non-USB, so the Bluetooth
    // connect sound plays.
    val isUsbConnection = connectedDevice.value?.address?.startsWith("usb:") == true

    if (isLinked && !wasLinked.value) {
        playSound(
            context,
            if (isUsbConnection) R.raw.usb_connected else R.raw.bt_connected
        )
    } else if (!isLinked && wasLinked.value) {
        // Disconnects play the same sound whatever the transport was.
        playSound(context, R.raw.bt_disconnected)
    }
    wasLinked.value = isLinked
}

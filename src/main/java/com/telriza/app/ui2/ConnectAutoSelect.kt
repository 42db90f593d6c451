/*
 * Restores the remembered device for the current transport when nothing is selected yet.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.settings.DevicePrefs
import com.telriza.app.ui.DeviceItem

internal fun connectAutoSelect(
    selected: MutableState<DeviceItem?>,
    kind: MutableState<TransportType>,
    devices: State<List<DeviceItem>>
) {
    // The lookup is skipped for USB and whenever a selection already exists.
    if (selected.value == null && kind.value != TransportType.USB) {
        val saved = DevicePrefs.getPref(DevicePrefs.addressKey(kind.value.name))
        if (saved.isNotEmpty()) {
            // If no listed device has the saved address, selected stays null.
            devices.value.firstOrNull { it.address == saved }?.let { selected.value = it }
        }
    }
}

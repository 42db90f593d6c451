/*
 * Starts a receiver connection when invoked as a no-argument callback, reading every setting from
 * Compose state holders. It first clears the busy and error flags, builds an NTRIP config only
 * when useNtrip is set, then picks USB or Bluetooth from connectionType and hands off to
 * RtkViewModel. When Bluetooth is selected but the adapter is absent or disabled, it raises
 * showError instead of connecting.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel

class DeviceConnectAction(
    private val useNtrip: Boolean,
    private val uiState: RtkViewModel,
    private val autoReconnect: Boolean,
    private val connectBusy: MutableState<Boolean>,
    private val connectError: MutableState<Boolean>,
    private val ntripHost: MutableState<String>,
    private val ntripPort: MutableState<String>,
    private val ntripMountPoint: MutableState<String>,
    private val ntripUser: MutableState<String>,
    private val ntripPassword: MutableState<String>,
    private val connectionType: MutableState<ConnectionType>,
    private val usbDevice: MutableState<UsbSerialItem?>,
    private val bluetoothAdapter: android.bluetooth.BluetoothAdapter?,
    private val showError: MutableState<Boolean>,
    private val bluetoothDevice: MutableState<DeviceItem?>,
) : () -> Unit {
    override fun invoke() {
        connectBusy.value = false
        connectError.value = false
        // Host, port, mount point and user are trimmed, but the password is kept as typed. A blank
        // or non-numeric port such as "abc" falls back to 8002.
        val ntripConfig = if (useNtrip) {
            NtripConfig(
                ntripHost.value.trim(),
                ntripPort.value.trim().toIntOrNull() ?: 8002,
                ntripMountPoint.value.trim(),
                ntripUser.value.trim(),
                ntripPassword.value,
            )
        } else {
            null
        }
        if (connectionType.value == ConnectionType.USB) {
            val selectedUsb = usbDevice.value!!
            uiState.connectUsb(selectedUsb.deviceId, ntripConfig)
        } else if (bluetoothAdapter?.isEnabled == true) {
            val selectedDevice = bluetoothDevice.value!!
            uiState.connectByAddress(selectedDevice.address, autoReconnect, ntripConfig)
        } else {
            showError.value = true
        }
    }
}

/*
 * Connect callback. It builds an optional NTRIP config from the form fields, then asks the view
 * model to connect over USB or Bluetooth with that config. When neither branch applies, it raises
 * the error flag instead.
 */
package com.telriza.app.ui2

import android.bluetooth.BluetoothAdapter
import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.ui.ConnectionTarget
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel

internal class ConnectAction(
    val autoConnect: Boolean,
    val viewModel: RtkViewModel,
    val hostField: MutableState<String>,
    val portField: MutableState<String>,
    val mountpointField: MutableState<String>,
    val userField: MutableState<String>,
    val passwordField: MutableState<String>,
    val transportType: MutableState<TransportType>,
    val usbDevice: MutableState<t4.b_2?>,
    val bluetoothAdapter: BluetoothAdapter?,
    val errorMessage: MutableState<Boolean>,
    val bluetoothDevice: MutableState<DeviceItem?>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val b = viewModel
            // A config is built only when autoConnect is set and no rescue is active; otherwise
            // connectWithRescue receives null.
            val cfg =
                if (
                    autoConnect &&
                        !b.isRescueActive()
                ) {
                    NtripConfig(
                        host = hostField.value.trim(),
                        port = portField.value.trim().toIntOrNull() ?: 8002,
                        mountpoint = mountpointField.value.trim(),
                        username = userField.value.trim(),
                        password = passwordField.value,
                    )
                } else {
                    null
                }
            when {
                // USB is checked first, whatever the Bluetooth adapter's state.
                transportType.value == TransportType.USB -> {
                    // This branch requires a selected USB device; a null value throws.
                    val d = usbDevice.value!!
                    b.connectWithRescue(
                        target = ConnectionTarget.UsbTarget(d.a(), d.c()),
                        config = cfg,
                    )
                    return Unit
                }

                // Runs when the adapter exists and is enabled. The current transport type is
                // passed through, so every non-USB type shares this branch, and a Bluetooth device
                // must be selected.
                bluetoothAdapter?.isEnabled == true -> {
                    val d = bluetoothDevice.value!!
                    b.connectWithRescue(
                        target = ConnectionTarget.BluetoothTarget(
                            transport = transportType.value,
                            address = d.address,
                            name = d.name,
                        ),
                        config = cfg,
                    )
                    return Unit
                }

                else -> {
                    // With no adapter or a disabled one, no connection is attempted and only the
                    // error flag is set.
                    ConnectScreenHelpers.writeFlag(errorMessage, true)
                    return Unit
                }
            }
    }
}

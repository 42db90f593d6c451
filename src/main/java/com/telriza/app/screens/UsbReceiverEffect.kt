/*
 * Keeps the view model's USB device list current while the connection type is USB. It refreshes
 * once at once, then again on every attach or detach broadcast, through a receiver that lives
 * until the effect is disposed. For any other connection type it registers nothing.
 */
package com.telriza.app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.content.ContextCompat
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.ui.RtkViewModel

fun androidx.compose.runtime.DisposableEffectScope.UsbReceiverEffect(connectionState: ConnectionType, viewModel: RtkViewModel, context: Context): DisposableEffectResult {
    return if (connectionState == ConnectionType.USB) {
        // This first refresh covers devices already plugged in, since broadcasts only report later
        // changes.
        viewModel.refreshUsbDevices()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                viewModel.refreshUsbDevices()
            }
        }
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts the system or this app sends.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // Unregistering on the same context undoes the registration when the connection type
        // changes or the effect leaves composition.
        onDispose {
            context.unregisterReceiver(receiver)
        }
    } else {
        // A disposable effect must return a result, so the non-USB case gives an empty one.
        onDispose { }
    }
}

/*
 * Supplies two Compose helpers. One effect, while the transport is USB, refreshes the device list
 * and ties a RefreshReceiver to USB attach and detach actions. The other builds a callback that
 * sets mode to "qi" for index 1 and "dan" for any other index, and clears both selections.
 */
package com.telriza.app.ui2

import android.content.Context
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.ui.RtkViewModel

@Composable
internal fun UsbAttachEffect(vm: RtkViewModel, ctx: Context, transportType: MutableState<TransportType>) {
    // Keyed on the transport, so leaving USB disposes the receiver and coming back runs setup
    // again.
    DisposableEffect(transportType.value) {
        if (transportType.value == TransportType.USB) {
            // Lists devices that are already connected, because no broadcast comes for them.
            vm.refreshUsbDevices()
            val rec = RefreshReceiver(vm)
            val f = IntentFilter().apply {
                addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
                addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            }
            ContextCompat.registerReceiver(ctx, rec, f, ContextCompat.RECEIVER_NOT_EXPORTED)
            onDispose { ctx.unregisterReceiver(rec) }
        } else onDispose { }
    }
}

/** 按选中序号切换 "qi" / "dan"，并清空两个关联选择。 */
internal fun <A, B> modeSelectHandler(
    mode: MutableState<String>,
    firstSelection: MutableState<A?>,
    secondSelection: MutableState<B?>,
): (Int) -> Unit = { index ->
    mode.value = if (index == 1) "qi" else "dan"
    firstSelection.value = null
    secondSelection.value = null
}

/*
 * A small composable that runs its Bluetooth check inside an effect keyed on the tab value.
 */
package com.telriza.app.ui2

import android.bluetooth.BluetoothAdapter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

// Asks to enable Bluetooth when the Bluetooth tab is shown while the adapter is off
@Composable
internal fun ConnectScreenBtCheck(
    btAdapter: BluetoothAdapter?,
    tab: MutableState<String>,
    showEnableBt: MutableState<Boolean>,
) {
    LaunchedEffect(tab.value) {
        // A null adapter makes isEnabled null rather than false, so devices without Bluetooth
        // never get the prompt.
        if (tab.value == "bt" && btAdapter?.isEnabled == false) {
            showEnableBt.writeFlag(true)
        }
    }
}

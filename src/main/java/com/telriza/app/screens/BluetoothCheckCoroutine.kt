/*
 * Sets the enable-Bluetooth prompt flag only when the "bt" tab is active and an adapter exists but
 * is switched off; a null adapter never prompts.
 */
package com.telriza.app.screens

import android.bluetooth.BluetoothAdapter
import androidx.compose.runtime.MutableState

internal suspend fun bluetoothCheckCoroutine(btAdapter: BluetoothAdapter?, tab: MutableState<String>, showEnableBt: MutableState<Boolean>) {
    if (tab.value == "bt" && btAdapter != null && !btAdapter.isEnabled) {
        setBooleanState(showEnableBt, true)
    }
}

package com.telriza.app.screens

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

/**
 * Watches the Bluetooth adapter for state flips. Sets [showEnableBt] to
 * false when the adapter turns on, and to true when it turns off while the
 * "bt" tab is selected.
 */
private class BluetoothStateReceiver(private val showEnableBt: MutableState<Boolean>, private val tab: MutableState<String>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent gives null and a missing extra gives -1, so neither matches a branch.
        // Intermediate states are ignored as well.
        val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
        when (state) {
            BluetoothAdapter.STATE_ON -> setBooleanState(showEnableBt, false)
            // If the adapter turns off while another tab is selected, the flag keeps its value.
            BluetoothAdapter.STATE_OFF -> { if (tab.value == "bt") setBooleanState(showEnableBt, true) }
        }
    }
}

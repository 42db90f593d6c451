/*
 * Keeps the enable-Bluetooth prompt flag in sync with the adapter state broadcasts it receives.
 */
package com.telriza.app.ui2

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

/**
 * 蓝牙状态变化监听：
 *  - 蓝牙已开启：清除 showEnableBt 提示。
 *  - 蓝牙已关闭且当前在蓝牙 Tab：显示开启提示。
 */
class BluetoothStateReceiver(
    private val showEnableBt: MutableState<Boolean>,
    private val tab: MutableState<String>,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a missing extra gives null or -1, which matches neither branch, so the
        // flag is unchanged. Transitional states are ignored too.
        val state = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
        when (state) {
            BluetoothAdapter.STATE_ON -> writeFlag(showEnableBt, false)
            BluetoothAdapter.STATE_OFF ->
                if (tab.value == "bt") writeFlag(showEnableBt, true)
        }
    }
}

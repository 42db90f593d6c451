/*
 * A broadcast receiver that asks the view model to rescan USB devices whenever a broadcast it is
 * registered for arrives.
 */
package com.telriza.app.screens

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telriza.app.ui.RtkViewModel

class RefreshReceiver(private val vm: RtkViewModel) : BroadcastReceiver() {
    override fun onReceive(c: Context, i: Intent) { vm.refreshUsbDevices() }
}

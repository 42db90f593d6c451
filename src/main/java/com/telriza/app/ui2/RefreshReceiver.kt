/*
 * Calls refresh on the given view model whenever a broadcast it is registered for arrives,
 * ignoring the intent's contents.
 */
package com.telriza.app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telriza.app.ui.RtkViewModel

/** 收到广播时刷新 [RtkViewModel]。 */
class RefreshReceiver(private val vm: RtkViewModel) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        vm.refresh()
    }
}

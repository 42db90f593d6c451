/*
 * Plays a sound only when the link state flips, with wasLinked keeping the previous call's value
 * between calls.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.R
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.transport.TransportType

/** 连接状态变化时语音提示:连上时按连接方式播 USB/蓝牙已连接,断开时播蓝牙已断开。 */
fun LinkAnnounceAction(
    isLinked: Boolean,
    context: Context,
    link: State<LinkState>,
    wasLinked: MutableState<Boolean>,
) {
    val usb = link.value.kind == TransportType.USB
    if (isLinked && !wasLinked.value) playSound(context, if (usb) R.raw.usb_connected else R.raw.bt_connected)
    else if (!isLinked && wasLinked.value) playSound(context, R.raw.bt_disconnected)
    // Saving the new value is what lets the next call detect a change; repeated calls with the
    // same isLinked stay silent.
    wasLinked.value = isLinked
}

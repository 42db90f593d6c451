/*
 * Hands a non-USB transport kind to the ViewModel's switchListKind; a USB kind leads to no call.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.transport.TransportType
import com.telriza.app.ui.RtkViewModel

/** 连接方式不是 USB 时交给 ViewModel 切换。 */
fun TransportResetAction(
    vm: RtkViewModel,
    kind: MutableState<TransportType>,
) {
    if (kind.value != TransportType.USB) vm.switchListKind(kind.value)
}

/*
 * Applies an activated rescue state by copying its value into expireAt, reporting a connection
 * when that value is non-blank, and arming the view model's timeout with its seq.
 */
package com.telriza.app.ui2

import com.telriza.app.ui.RescueState
import com.telriza.app.ui.RtkViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

object RescueCountdownContinuation {
    fun run(
        rescue: State<RescueState>,
        vm: RtkViewModel,
        expireAt: MutableState<String>,
        corsMsg: MutableState<String>,
    ) {
        // Without an activated entry, nothing is changed.
        val act = rescue.value.activated ?: return
        expireAt.value = act.value
        if (expireAt.value.isNotBlank()) corsMsg.value = "已连接并开始计时"
        // The timeout is armed even when the value is blank.
        vm.setRescueTimeout(act.seq)
    }
}

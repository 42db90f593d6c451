/*
 * Waits one second, then lowers a positive countdown by one; otherwise returns immediately.
 */
package com.telriza.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 重发倒计时：每秒减一 */
suspend fun CountdownEffect(countdown: MutableState<Int>) {
    if (countdown.value > 0) {
        delay(1000)
        countdown.value--
    }
}

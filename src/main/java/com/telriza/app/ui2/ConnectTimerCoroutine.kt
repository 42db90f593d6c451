/*
 * Writes the wall-clock time into nowTick once a second until the calling coroutine is cancelled.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 在 cors 标签页且到期时间非空时，每秒刷新 nowTick */
private suspend fun ConnectTimerCoroutine(tab: MutableState<String>, expireAt: MutableState<String>, nowTick: MutableState<Long>) {
    // Checked only once at the start, so later changes to tab or expireAt do not stop the loop.
    if (tab.value != "cors" || expireAt.value.isBlank()) return
    while (true) {
        nowTick.value = System.currentTimeMillis()
        delay(1000)
    }
}

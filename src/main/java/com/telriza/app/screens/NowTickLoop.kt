/*
 * Sets nowTick to the current time every second until cancelled. tab and expireAt are checked only
 * once, at the start.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** tab 为 "cors" 且 expireAt 非空白时，每秒刷新一次 nowTick */
suspend fun NowTickLoop(tab: MutableState<String>, expireAt: MutableState<String>, nowTick: MutableState<Long>) {
    if (tab.value != "cors" || expireAt.value.isBlank()) return
    while (true) { nowTick.value = System.currentTimeMillis(); delay(1000) }
}

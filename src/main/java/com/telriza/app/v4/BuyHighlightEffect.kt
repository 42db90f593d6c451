/*
 * Reads the flag once on entry; if it is set, waits 3000 ms and then clears it, otherwise returns
 * at once.
 */
package com.telriza.app.v4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** buyHighlight 为真时，3 秒后自动关闭。 */
suspend fun CoroutineScope.buyHighlightEffect(buyHighlight: MutableState<Boolean>) {
    if (buyHighlight.value) {
        delay(3000)
        buyHighlight.value = false
    }
}

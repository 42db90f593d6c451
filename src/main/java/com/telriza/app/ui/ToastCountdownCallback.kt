/*
 * Handles a request result: `p1` is a success flag and `p2` a message.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

class ToastCountdownCallback(
    val context: Context,
    val countdown: MutableState<Int>,
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val isSuccess = p1 as Boolean
        val message = p2 as String
        // The message is shown on both success and failure.
        showToast(context, message)
        // Only success restarts the countdown at 60.
        if (isSuccess) countdown.value = 60
    }
}

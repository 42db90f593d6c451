/*
 * Handles the result of a code request: the message is always toasted, and success starts a
 * 60-step countdown.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/** 发送验证码回调（Toast + 启动倒计时） */
class SendCodeCallback(private val context: Context, private val countdown: MutableState<Int>) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        showToast(context, msg)
        if (success) countdown.value = 60
    }
}

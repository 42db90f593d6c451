/*
 * Called with a send result and its message; always shows the message, and only on success sets
 * the shared countdown to 60.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 发送验证码的结果回调：提示消息，成功时开始 60 秒倒计时。
 */
class SmsCodeCallback(
    private val context: Context,
    private val countdown: MutableState<Int>,
) : (Boolean, String) -> Unit {
    override fun invoke(ok: Boolean, msg: String) {
        showToast(context, msg)
        if (ok) countdown.value = 60
    }
}

/*
 * Reports a resend result: the message is shown as a toast either way, and only success sets the
 * countdown back to 60.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/** 重新发送验证码回调（Toast + 重启倒计时） */
class ResendCodeCallback(private val context: Context, private val countdown: MutableState<Int>) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        showToast(context, msg)
        if (success) countdown.value = 60
    }
}

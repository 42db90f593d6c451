/*
 * Sends a code to the current phone, clears sending, shows the outcome in a toast, and sets the
 * countdown to 60 only on success.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.auth.AuthService

/** 发送验证码:成功后开始 60 秒倒计时;失败展示服务端 message,无则「发送失败」。 */
private suspend fun sendCodeCoroutine(auth: AuthService, phone: MutableState<String?>, sending: MutableState<Boolean>, ctx: Context, countdown: MutableState<Int>) {
    // Throws if phone is null, which leaves sending unchanged.
    val r = auth.sendCode(phone.value!!)
    sending.value = false
    val msg = when {
        r.isSuccess -> "验证码已发送"
        r.message.isNotBlank() -> r.message
        else -> "发送失败"
    }
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    if (r.isSuccess) countdown.value = 60
}

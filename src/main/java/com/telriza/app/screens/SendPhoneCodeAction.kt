/*
 * Requests an SMS code for the entered phone and shows one toast, using the server message on
 * failure when non-blank.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.auth.AuthRepository

suspend fun sendPhoneCodeAction(
    auth: AuthRepository,
    phone: MutableState<String>,
    ctx: Context,
    countdown: MutableState<Int>
) {
    val r = auth.sendSmsCode(phone.value)
    Toast.makeText(ctx, when {
        r.isSuccess -> "验证码已发送"
        r.message.isNotBlank() -> r.message
        else -> "发送失败"
    }, Toast.LENGTH_SHORT).show()
    // Only a successful send sets countdown to 60.
    if (r.isSuccess) countdown.value = 60
}

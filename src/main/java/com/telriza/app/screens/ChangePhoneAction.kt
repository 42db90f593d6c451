/*
 * Submits the phone and code through the auth repository, clearing msg and holding busy true
 * around the call. Success shows a toast and goes back; failure puts the server message, or a
 * fallback, in msg.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.auth.AuthRepository

suspend fun changePhoneAction(
    auth: AuthRepository,
    nav: NavActions,
    busy: MutableState<Boolean>,
    msg: MutableState<String>,
    phone: MutableState<String>,
    code: MutableState<String>,
    ctx: Context
) {
    busy.value = true
    msg.value = ""
    val r = auth.loginByPassword(phone.value, code.value)
    busy.value = false
    if (r.isSuccess) {
        Toast.makeText(ctx, "手机号已更换", Toast.LENGTH_SHORT).show()
        nav.navigator.back()
    } else {
        msg.value = if (r.message.isNotBlank()) r.message else "更换失败"
    }
}

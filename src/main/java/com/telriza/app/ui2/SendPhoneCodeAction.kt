/*
 * Sends a verification code to the phone number held in the state and toasts the outcome; the
 * countdown is set to 60 only when the send succeeds.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.auth.AuthService

suspend fun SendPhoneCodeAction(auth: AuthService, phoneDelegate: MutableState<String>, ctx: Context, countdownDelegate: MutableState<Int>) {
                val result = auth.sendCode(phoneDelegate.value)
                // A blank server message falls back to a fixed failure text.
                val msg = if (result.ok) "验证码已发送" else result.message.ifBlank { "发送失败" }
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
                if (result.ok) countdownDelegate.value = 60
            }

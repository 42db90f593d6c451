/*
 * Submits the phone number and code to change the account phone, raising the busy flag only for
 * the duration of the call. Success shows a toast and pops the current screen; failure leaves an
 * error in the message state instead.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.auth.AuthService

suspend fun ChangePhoneAction(auth: AuthService, nav: NavigationActions, busyDelegate: MutableState<Boolean>, msgDelegate: MutableState<String>, phoneDelegate: MutableState<String>, codeDelegate: MutableState<String>, ctx: Context) {
                busyDelegate.value = true
                // Clears the previous error so it does not linger during a new attempt.
                msgDelegate.value = ""
                val result = auth.changePhone(phoneDelegate.value, codeDelegate.value)
                busyDelegate.value = false
                if (result.ok) {
                    Toast.makeText(ctx, "手机号已更换", Toast.LENGTH_SHORT).show()
                    nav.pop.invoke()
                } else {
                    msgDelegate.value = result.message.ifBlank { "更换失败" }
                }
            }

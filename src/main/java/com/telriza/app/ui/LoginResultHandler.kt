/*
 * Turns the outcome of a WeChat login into UI and tracking effects; an instance is passed wherever
 * an (AuthResult) -> Unit callback is expected, and each call branches on the result type. Success
 * reports and then calls onLoggedIn, a bind request resets the bind form, and an error shows a
 * toast and reports why.
 */
package com.telriza.app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.track.Track
import com.telriza.app.track.TrackResults
import com.telriza.app.wechat.AuthResult

class LoginResultHandler(
    private val onLoggedIn: () -> Unit,
    private val wechatCode: MutableState<String>,
    private val nickname: MutableState<String>,
    private val retryCount: MutableState<Int>,
    private val loginStatus: MutableState<AuthResult.NeedBind?>,
    private val appContext: Context
) : (AuthResult) -> Unit {
    override fun invoke(res: AuthResult) {
        when (res) {
            is AuthResult.Success -> {
                Track.track("login_success", mapOf("method" to "wechat"))
                Track.track("login_result", TrackResults.buildEventParams("wechat", "success", ""))
                onLoggedIn()
            }
            is AuthResult.NeedBind -> {
                // The fields are cleared before loginStatus is set, so anything observing
                // loginStatus already sees an empty form with zero retries.
                wechatCode.value = ""
                nickname.value = ""
                retryCount.value = 0
                loginStatus.value = res
            }
            is AuthResult.Err -> {
                showToast(appContext, res.msg)
                // A cancelled login is reported as cancel and any other error as fail, with
                // res.reason attached.
                val resultCode = if (res.cancelled) "cancel" else "fail"
                Track.track("login_result", TrackResults.buildEventParams("wechat", resultCode, res.reason))
            }
        }
    }
}

/*
 * Each call made while the state reports success logs one login_success event with the current
 * method, then runs onLoggedIn.
 */
package com.telriza.app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.track.Track

/** 登录成功态 → 埋点 + 回调 */
fun LoginSuccessEffect(
    state: State<LoginUiState>,
    loginMethod: MutableState<String>,
    onLoggedIn: () -> Unit ,
) {
    if(state.value.isSuccess()) {
        Track.track("login_success", mapOf("method" to loginMethod.value))
        onLoggedIn()
    }
}

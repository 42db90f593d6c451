/*
 * Runs SMS login and WeChat binding. Each one checks its input, calls the auth service on the view
 * model scope and publishes a whole LoginUiState through a read-only flow. Replacing the whole
 * state clears any earlier message or success. Results also go out as login_result tracking
 * events. Sending a code never touches the state and reports through a callback instead.
 */
package com.telriza.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telriza.app.auth.AuthService
import com.telriza.app.track.Track
import com.telriza.app.track.TrackResults
import com.telriza.app.wechat.WeChatLoginResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 登录 / 绑定流程模块。
 */
class LoginViewModel : ViewModel() {

    private val repo = AuthService()

    private val _state = MutableStateFlow(LoginUiState())
    /**
     * Exposed as StateFlow so only this class can write it.
     */
    val state: StateFlow<LoginUiState> = _state

    fun loginByCode(phone: String, code: String) {
        // Only the length is checked after trimming, so spaces around the number pass but
        // non-digits are not rejected.
        if (phone.trim().length != 11) {
            _state.value = LoginUiState(message = "请输入 11 位手机号")
            return
        }
        if (code.isBlank()) {
            _state.value = LoginUiState(message = "请输入验证码")
            return
        }
        // Set before launching so the spinner shows at once. The coroutine later overwrites it
        // with success or an error.
        _state.value = LoginUiState(loading = true)
        viewModelScope.launch {
            val r = repo.loginByCode(phone.trim(), code.trim())
            if (r.isSuccess) {
                trackLoginResult("sms", "success", "")
            } else {
                trackLoginResult("sms", "fail", TrackResults.reasonOrCode(r.code, r.message))
            }
            _state.value = if (r.isSuccess) {
                // Falls back to the phone argument as passed, untrimmed, when the response has no
                // nickname.
                LoginUiState(success = true, nickName = r.data?.user?.nickName ?: phone)
            } else {
                // A blank server message becomes generic text with the code, e.g. code 401 gives
                // 登录失败(code=401).
                LoginUiState(message = r.message.ifBlank { "登录失败(code=${r.code})" })
            }
        }
    }

    fun bindWechat(wxTicket: String, phone: String, code: String) {
        // The ticket is checked first, so an expired binding is reported even when phone and code
        // are also invalid.
        if (wxTicket.isBlank()) {
            _state.value = LoginUiState(message = "绑定已过期,请重新微信登录")
            return
        }
        if (phone.trim().length != 11) {
            _state.value = LoginUiState(message = "请输入 11 位手机号")
            return
        }
        if (code.isBlank()) {
            _state.value = LoginUiState(message = "请输入验证码")
            return
        }
        _state.value = LoginUiState(loading = true)
        viewModelScope.launch {
            val r = repo.bindWechat(wxTicket, phone.trim(), code.trim())
            if (r.isSuccess) {
                trackLoginResult("wechat", "success", "")
            } else {
                // The prefix marks the reason as a binding failure in tracking.
                trackLoginResult("wechat", "fail", "绑定:" + TrackResults.reasonOrCode(r.code, r.message))
            }
            _state.value = if (r.isSuccess) {
                LoginUiState(success = true, nickName = r.data?.user?.nickName ?: phone)
            } else {
                LoginUiState(message = r.message.ifBlank { "绑定失败(code=${r.code})" })
            }
        }
    }

    fun sendLoginCode(phone: String, onDone: (Boolean, String) -> Unit) {
        val p = phone.trim()
        if (p.length != 11) {
            onDone(false, "请输入 11 位手机号")
            return
        }
        viewModelScope.launch {
            val r = repo.sendLoginCode(p)
            // onDone runs inside the coroutine on viewModelScope, which uses the main dispatcher,
            // so the caller can show a Toast there.
            onDone(r.isSuccess, if (r.isSuccess) "验证码已发送" else r.message.ifBlank { "验证码发送失败" })
        }
    }

    private fun trackLoginResult(method: String, result: String, reason: String) {
        Track.track("login_result", TrackResults.buildEventParams(method, result, reason))
    }

    // The login screen's names for the same steps: a code that could not be sent shows its reason
    // as the screen's error, and a WeChat binding finishes with the NeedBind ticket.
    fun sendCode(phone: String) = sendLoginCode(phone) { ok, msg -> if (!ok) _state.value = LoginUiState(message = msg) }
    fun loginByPhone(phone: String, code: String) = loginByCode(phone, code)
    fun bindPhone(bind: WeChatLoginResult.NeedBind, phone: String, code: String) = bindWechat(bind.wxTicket, phone, code)
}

package com.telriza.app.auth

import app.data.ApiResult
import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.luopanapi.WxLoginDto
import com.telriza.app.wechat.WeChat
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sign-in through the server's auth endpoints: SMS code, login by code, WeChat login and binding,
 * phone change. A reply that carries tokens is saved as the session; a failed call comes back as
 * a code -1 result with the error text instead of a throw.
 */
class AuthService {
    private val api = LuopanServices.api

    suspend fun sendLoginCode(phone: String): ApiResult<Unit> = call { api.sendSmsCode(phone) }
    suspend fun sendCode(phone: String): ApiResult<Unit> = sendLoginCode(phone)
    suspend fun sendSmsCode(phone: String): ApiResult<Unit> = sendLoginCode(phone)

    suspend fun loginByCode(phone: String, code: String): ApiResult<AuthResponse> =
        session(call { api.loginByCode(phone, code) })

    suspend fun bindWechat(wxTicket: String, phone: String, code: String): ApiResult<AuthResponse> =
        session(call { api.bindWechat(wxTicket, phone, code) })

    suspend fun changePhone(phone: String, code: String): ApiResult<AuthResponse> =
        session(call { api.changePhone(phone, code) })

    suspend fun wechatLogin(code: String): ApiResult<WxLoginDto> =
        call { api.wechatLogin(code, WeChat.APP_ID) }.also { r ->
            val dto = r.data
            if (r.isSuccess && dto != null && dto.isLoggedIn) LoginSession.save(dto.toSession())
        }

    /** Saves the session of a successful reply and hands the reply on with its user. */
    private fun session(r: ApiResult<LoginEntity>): ApiResult<AuthResponse> {
        val data = r.data
        if (r.isSuccess && data != null) LoginSession.save(data)
        return ApiResult(r.code, r.message, data?.let { AuthResponse(it.accessToken, it.refreshToken, it.userVO) })
    }

    private suspend fun <T> call(block: suspend () -> ApiResult<T>): ApiResult<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(e.message ?: "网络错误", -1)
        }
}

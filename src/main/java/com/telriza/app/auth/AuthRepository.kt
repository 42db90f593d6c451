/*
 * Wraps LuopanServices.api calls for login, registration, SMS codes and WeChat sign-in in one
 * pattern. Cancellation is rethrown, and every other exception becomes an ApiResult with code -1.
 * Password login, code login and registration all pass their result to saveLoginState. WeChat
 * login saves a session only when the returned DTO reports isLoggedIn, after converting it with
 * toSession. Sending an SMS code never touches LoginSession.
 */
package com.telriza.app.auth

import app.data.ApiResult
import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.luopanapi.WxLoginDto
import kotlin.coroutines.cancellation.CancellationException

/**
 * 认证数据仓库：密码/验证码登录、注册、发送短信验证码与微信登录，
 * 登录成功后保存登录状态。
 */
class AuthRepository {

    /**
     * The API instance is taken once, when the repository is constructed.
     */
    private val lpApi = LuopanServices.api

    suspend fun loginByPassword(phone: String, password: String): ApiResult<LoginEntity> {
        // Any exception but cancellation becomes a failed result with code -1 and its message, or
        // 网络错误 when the message is null.
        val r: ApiResult<LoginEntity> = try {
            // Password login is sent through the changePhone endpoint, with phone and password as
            // arguments.
            lpApi.changePhone(phone, password)
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the broader
            // catch would swallow coroutine cancellation and return a failed result instead.
            throw e
        } catch (e: Exception) {
            ApiResult(e.message ?: "网络错误", -1)
        }
        // Failed results also pass through here; saveLoginState ignores them, so a failed login
        // leaves any existing session untouched.
        saveLoginState(r)
        return r
    }

    suspend fun loginByCode(phone: String, code: String): ApiResult<LoginEntity> {
        val r: ApiResult<LoginEntity> = try {
            lpApi.loginByCode(phone, code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(e.message ?: "网络错误", -1)
        }
        saveLoginState(r)
        return r
    }

    suspend fun sendSmsCode(phone: String): ApiResult<Unit> {
        return try {
            lpApi.sendSmsCode(phone)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(e.message ?: "网络错误", -1)
        }
    }

    suspend fun registerAccount(phone: String, password: String, code: String): ApiResult<LoginEntity> {
        val r: ApiResult<LoginEntity> = try {
            // Registration calls bindWechat with phone, password and code in that order.
            lpApi.bindWechat(phone, password, code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(e.message ?: "网络错误", -1)
        }
        saveLoginState(r)
        return r
    }

    suspend fun loginWithWechat(code: String): ApiResult<WxLoginDto> {
        val r: ApiResult<WxLoginDto> = try {
            lpApi.wechatLogin(code, "YOUR_WECHAT_APP_ID")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult(e.message ?: "网络错误", -1)
        }
        // A success with null data, or with isLoggedIn false, returns r unsaved, so the caller has
        // to inspect the DTO to continue.
        if (r.isSuccess) {
            val wxDto = r.data
            if (wxDto != null && wxDto.isLoggedIn) {
                val loginResult = wxDto.toSession()
                LoginSession.save(loginResult)
            }
        }
        return r
    }

    /**
     * A save happens only when isSuccess is true and data is non-null; a success without data
     * saves nothing and reports nothing.
     */
    private fun saveLoginState(r: ApiResult<LoginEntity>) {
        if (r.isSuccess) {
            r.data?.let { LoginSession.save(it) }
        }
    }
}

/*
 * Models a WeChat login reply and turns a finished login into the app's session object.
 */
package com.telriza.app.luopanapi

import com.telriza.app.auth.LoginEntity as AuthResponse
import com.telriza.app.auth.UserVO as UserInfo

/**
 * WeChat login result: either a session (tokens and user) or, when `needBind` is set,
 * the ticket and profile data needed to bind an account.
 */
data class WxLoginDto(
    val needBind: Boolean = false,
    val wxTicket: String = "",
    val nickName: String = "",
    val headImg: String = "",
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userVO: UserInfo? = null,
) {
    /**
     * True only when no binding is needed and an access token came back.
     */
    val isLoggedIn: Boolean get() = !needBind && accessToken != null
    /**
     * Copies tokens and user as they are, nulls included.
     */
    fun toSession() = AuthResponse(accessToken = accessToken, refreshToken = refreshToken, userVO = userVO)
}

package com.telriza.app.auth

import com.google.gson.annotations.SerializedName

/** The server's reply to a login, WeChat binding or phone change: tokens and the user. */
data class AuthResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    @SerializedName("userVO") val user: UserInfo? = null,
)

/** The user record of a login reply (the same record as [UserVO]). */
typealias UserInfo = UserVO

package com.telriza.app.auth

/**
 * 登录结果实体，包含 access token、refresh token 和用户信息
 */
data class LoginEntity(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val userVO: UserVO? = null
)

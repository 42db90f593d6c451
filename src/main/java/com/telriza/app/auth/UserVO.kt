package com.telriza.app.auth

/** 用户信息 */
data class UserVO(
    val id: String? = null,
    val username: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val deleted: Int? = null,
    val invalid: Int? = null
)

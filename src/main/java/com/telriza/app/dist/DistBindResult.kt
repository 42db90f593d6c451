package com.telriza.app.dist

// Dist/bind 的结果：是否已绑定与上级的用户 id
data class DistBindResult(
    val bound: Boolean = false,
    val inviter: String? = null,
)

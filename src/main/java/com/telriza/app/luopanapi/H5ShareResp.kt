package com.telriza.app.luopanapi

/** 分享快照的回應：token 與分享連結。 */
data class H5ShareResp(
    val token: String = "",
    val url: String = "",
)

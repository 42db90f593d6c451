package com.telriza.app.liqi

/** 三亮接口的返回信封。 */
data class SanliaoEnvelope(
    val code: Int = 0,
    val content: String? = null,
    val error: String? = null
)

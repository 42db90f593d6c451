package com.telriza.app.sanhe

/** 响应信封：code、content、error */
data class SanheEnvelope(
    val code: Int = 0,
    val content: String? = null,
    val error: String? = null,
)

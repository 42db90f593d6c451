package com.telriza.app.tianxi

/**
 * 滚盘珠接口的外层包装：code、加密的 content 与 error 文案。
 */
data class TxhlEnvelope(
    val code: Int = 0,
    val content: String? = null,
    val error: String? = null,
)

package com.telriza.app.tianxing

/** tianxing 响应信封。 */
data class TianxingEnvelope(val code: Int = 0, val content: String? = null, val error: String? = null)

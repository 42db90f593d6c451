package com.telriza.app.tianxi

/**
 * 紫白九星接口返回的 content。
 */
data class ZibaiContent(
    val jiuxing: Map<String, String> = emptyMap(),
    val shan: Map<String, String> = emptyMap(),
    val san: Map<String, String> = emptyMap(),
)

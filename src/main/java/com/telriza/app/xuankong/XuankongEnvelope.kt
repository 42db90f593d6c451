/*
 * Holds a status code with optional content and error text.
 */
package com.telriza.app.xuankong

data class XuankongEnvelope(
    val code: Int = 0,
    val content: String? = null,
    val error: String? = null
)

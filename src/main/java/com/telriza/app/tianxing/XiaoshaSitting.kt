/*
 * Sitting mountain and its element, nested in XiaoshaResult.sitting; both default empty.
 */
package com.telriza.app.tianxing

data class XiaoshaSitting(
    val mountain: String = "",
    val element: String = "",
)

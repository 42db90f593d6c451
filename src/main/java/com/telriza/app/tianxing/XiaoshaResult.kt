/*
 * Parsed xiaosha analysis; defaults on every field give Gson a no-argument constructor.
 */
package com.telriza.app.tianxing

data class XiaoshaResult(
    val method: String = "",
    val sitting: XiaoshaSitting = XiaoshaSitting(),
    val sandAnalysis: List<XiaoshaSand> = emptyList(),
    val verseSong: String = "",
    val summary: XiaoshaSummary = XiaoshaSummary(),
)

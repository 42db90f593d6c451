/*
 * Holds the full analysis result, parsed from the decrypted response text.
 */
package com.telriza.app.xuankong

/**
 * Lists default to empty, but dragon and report default to null, so callers must check them before
 * use.
 */
data class XuankongResult(
    val period: Int = 0,
    val dangLingStar: Int = 0,
    val flyingDirectionStrategy: String = "",
    val sitting: XkPoint = XkPoint(),
    val facing: XkPoint = XkPoint(),
    val replacement: XkReplacement = XkReplacement(),
    val combinedChart: List<XkCell> = emptyList(),
    val patterns: List<XkPattern> = emptyList(),
    val dragon: XkDragon? = null,
    val report: XkReport? = null,
    val warnings: List<String> = emptyList()
)

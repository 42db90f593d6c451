/*
 * Groups a strategy name with a sitting side and a facing side.
 */
package com.telriza.app.xuankong

data class XkReplacement(
    val strategy: String = "",
    val sitting: XkReplacementSide = XkReplacementSide(),
    val facing: XkReplacementSide = XkReplacementSide()
)

/*
 * Holds a pattern's type, quality and message text, each defaulting to empty.
 */
package com.telriza.app.xuankong

data class XkPattern(
    val type: String = "",
    val quality: String = "",
    val message: String = ""
)

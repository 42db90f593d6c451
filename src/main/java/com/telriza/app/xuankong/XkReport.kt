/*
 * Holds four report texts, each defaulting to an empty string.
 */
package com.telriza.app.xuankong

data class XkReport(
    val base: String = "",
    val pattern: String = "",
    val replacement: String = "",
    val dragon: String = ""
)

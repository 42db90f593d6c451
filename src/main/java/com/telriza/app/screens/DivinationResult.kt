/*
 * Closed set of four shapes a text result can take, so a `when` expression over it must handle
 * every subclass.
 */
package com.telriza.app.screens

/** 文本结果的几种形式。 */
internal sealed class DivinationResult {
    data class Labeled(val label: String, val items: List<String>) : DivinationResult()
    data class Pair2(val title: String, val value: String) : DivinationResult()
    data class JiuXing(val gua: List<String>, val value: List<String>) : DivinationResult()
    data class Verdict(val text: String) : DivinationResult()
}

/*
 * Holds one judging result: a key, its text and its level label.
 */
package com.telriza.app.ui2

data class JudgeResult(val key: String, val text: String, val levelText: String) {
    override fun toString(): String = "Judge(key=$key, text=$text, levelText=$levelText)"
}

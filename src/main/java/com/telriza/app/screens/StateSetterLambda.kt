/*
 * Writes the new value into one MutableState, casting it, and for some kinds trimming or filtering
 * it first.
 */
package com.telriza.app.screens

import android.widget.TextView
import androidx.compose.runtime.MutableState

/** 按 kind 编号把新值写入 state 的小 lambda。 */
class StateSetterLambda(
    val state: MutableState<Any>,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(newValue: Any) {
        when (kind) {
            0, 1, 2, 3 -> state.value = newValue as String
            // Text is capped at 2000 characters.
            4 -> state.value = (newValue as String).take(2000)
            // Keeps only digits, so "a1b2" becomes "12".
            5 -> state.value = (newValue as String).filter { it.isDigit() }
            6 -> state.value = newValue as String
            7 -> state.value = newValue as TextView
            else -> state.value = (newValue as String).take(30)
        }
    }
}

/*
 * Writes its input into one shared state and casts the input according to kind. Only kind 1
 * changes the value before storing it.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState

class StateSetter2(private val target: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> { target.value = input as Int? }
        // Keeps only digits, then at most six of them. For example, "a1b2c3d4e5f6g7" becomes
        // "123456" and "12 34" becomes "1234".
        1 -> { target.value = (input as String).filter { it.isDigit() }.take(6) }
        2 -> { target.value = input as String }
        3 -> { target.value = input as String }
        4 -> { target.value = input as Boolean }
        5 -> { target.value = input as String }
        else -> { target.value = input as String }
    }
}

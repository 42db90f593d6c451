/*
 * Acts as a Function1 that writes its argument into one shared MutableState. Most kinds are plain
 * casts, but kinds 4 and 5 filter text input first.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState

// Writes the callback argument into [state]; [kind] selects how the input is filtered first.
class StateSetterCallback(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = p1 as Int
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            4 -> {
                // Kind 4 keeps only digits and then keeps at most 4 of them. For example,
                // "12a-345" becomes "12345" and then "1234".
                val digits = buildString {
                    for (ch in (p1 as String)) {
                        if (ch.isDigit()) append(ch)
                    }
                }
                state.value = digits.take(4)
            }
            5 -> {
                // Kind 5 keeps digits and dots, capped at 6 characters, and a second dot is not
                // rejected. For example, "3.1,4.15" becomes "3.14.15" and then "3.14.1".
                val numeric = buildString {
                    for (ch in (p1 as String)) {
                        if (ch.isDigit() || ch == '.') append(ch)
                    }
                }
                state.value = numeric.take(6)
            }
            6 -> state.value = p1 as String
            7 -> state.value = p1 as Boolean
            8 -> state.value = p1 as String
            else -> state.value = p1 as via
        }
    }
}

/*
 * Turns raw field input into a stored value, with the rule chosen by `kind`.
 */
package com.telriza.app.ui

import androidx.compose.runtime.MutableState
import app.ruler.d_2
import app.ruler.e_2

/** One input handler per [kind]. */
class CodeFieldLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Keeps digits only, then the first six, so "12a3456789" becomes "123456".
                val value = (p1 as String).filter { it.isDigit() }.take(6)
                state.value = value
            }
            1 -> {
                val value = p1 as String
                // Input longer than 500 characters is dropped whole and the old value stays.
                if (value.length <= 500) state.value = value
            }
            2 -> {
                // Longer input is cut to its first 64 characters.
                val value = (p1 as String).take(64)
                state.value = value
            }
            3 -> state.value = p1 as String
            else -> {
                // Every other kind casts `p1` to `e_2`, stores it and passes it to `d_2.g`.
                val value = p1 as e_2
                state.value = value
                d_2.g(value)
            }
        }
    }
}

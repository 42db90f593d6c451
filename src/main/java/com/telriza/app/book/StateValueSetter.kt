/*
 * Writes an incoming value into one shared MutableState, with kind choosing the expected type and
 * any conversion. An argument of the wrong type throws on the cast.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.ComposeMarker

class StateValueSetter(
    val kind: Int,
    val state: MutableState<Any?>,
) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?) = when(kind){
        0 -> {
            state.value = p1 as String
        }
        1 -> {
            state.value = p1 as Int
        }
        2 -> {
            state.value = p1 as String
        }
        3 -> {
            state.value = p1 as String
        }
        4 -> {
            // Only an Int of exactly 1 becomes true; every other number, 0 included, becomes
            // false.
            val value = (p1 as Int) == 1
            state.value = value
        }
        5 -> {
            state.value = p1 as Long
        }
        6 -> {
            // Keeps digits only and then at most the first 11, so "12-34 5678 9012" becomes
            // "12345678901". Input with no digits stores an empty string.
            val value = buildString {
                for (ch in p1 as String) {
                    if (ch.isDigit()) append(ch)
                }
            }
            state.value = value.take(11)
        }
        7 -> {
            state.value = p1 as String
        }
        else -> {
            state.value = p1 as ComposeMarker
        }
    }
}

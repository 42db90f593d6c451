/*
 * A one-argument callback that writes into a single MutableState according to kind and returns
 * Unit. Kinds outside 0 to 4 write nothing and instead return a CompassDisposeEffectAlt built on
 * the state.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.CompassDisposeEffectAlt

class BookStateCallback(val kind: Int, val state: MutableState<Any?>) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            4 -> {
                // Keeps at most the first 64 characters; a shorter string is stored unchanged.
                state.value = (p1 as String).take(64)
                return Unit
            }
            3 -> {
                state.value = false
                return Unit
            }
            2 -> {
                state.value = p1 as String
                return Unit
            }
            1 -> {
                state.value = p1 as String
                return Unit
            }
            0 -> {
                // Flips the stored Boolean; a null or non-Boolean value throws.
                state.value = !(state.value as Boolean)
                return Unit
            }
            else -> {
                return CompassDisposeEffectAlt(state)
            }
        }
    }
}

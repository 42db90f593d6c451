/*
 * Writes the incoming value into one captured MutableState, casting it to a list, string or other
 * type according to mode. Mode 5 writes nothing and instead returns an OffsetCleanupEffect built
 * from that state.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.OffsetCleanupEffect

class BookStateSetter(private val mode: Int, private val state: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> { state.value = value as List<*>; Unit }
        1 -> { state.value = value as androidx.compose.ui.text.TextLayoutResult; Unit }
        2, 3, 6 -> { state.value = value as String; Unit }
        4 -> { state.value = value as String; Unit }
        5 -> OffsetCleanupEffect(state as MutableState<Float>)
        else -> { state.value = value as String; Unit }
    }
}

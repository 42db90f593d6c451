/*
 * Stores a value into a Compose MutableState, with kind choosing how the untyped argument is cast
 * or filtered first; any other kind stores a Boolean.
 */
package com.telriza.app.shop

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassView

/**
 * Shared callback that writes its argument into [state]; [kind] selects how the argument
 * is handled before it is stored.
 */
internal class StateUpdateFunction(private val kind: Int, private val state: MutableState<Any?>): (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = p1 as String
            // Kind 1 never writes the state: state.value must already hold a (Bitmap) -> Unit,
            // which receives the bitmap, and a null bitmap does nothing.
            1 -> { val b = p1 as Bitmap?; if (b != null) (state.value as (Bitmap) -> Unit)(b) }
            2 -> state.value = p1 as String
            3 -> { // keep digits only, at most 4
                val t = p1 as String
                val digits = buildString { for (c in t) if (c.isDigit()) append(c) }
                // For example "12a3-45" yields "12345", which is stored as "1234".
                state.value = digits.take(4)
            }
            4 -> state.value = p1 as CompassView
            else -> state.value = p1 as Boolean
        }
    }

}

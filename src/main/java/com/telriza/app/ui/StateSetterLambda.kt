/*
 * Writes field input into `state` by `kind`, returning `Unit` except for kind 4.
 */
package com.telriza.app.ui

import androidx.compose.runtime.MutableState
import com.telriza.app.screens.ScreenEffects

/** One input handler per [kind]; kind 4 is the body of a DisposableEffect. */
class StateSetterLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 keeps digits only, then the first 11, so "138-0013-80001" becomes
                // "13800138000".
                val value = (p1 as String).filter { it.isDigit() }.take(11)
                state.value = value
            }
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            // Kind 4 ignores `p1` and returns a `ScreenEffects.DisposeResult` over `state`.
            4 -> return ScreenEffects.DisposeResult(state)
            5 -> state.value = p1 as String
            else -> state.value = p1 as String
        }
        return Unit
    }
}

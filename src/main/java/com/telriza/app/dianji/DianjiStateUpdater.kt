/*
 * Writes its single argument into a shared state in the way kind picks. All kinds return Unit
 * except kind 5, which returns a callback built on the state.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState

class DianjiStateUpdater(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) { 0 ->{
    val id = p1 as Int
    @Suppress("UNCHECKED_CAST") val current = state.value as Set<Int>
    // Toggles membership: {1,2} with 2 gives {1}, and with 3 gives {1,2,3}.
    state.value = if (id in current) current - id else current + id
} ; 1, 2, 3 ->{
    val quan = p1 as String
    state.value = quan
} ; 4 ->{
    // Input longer than 32 characters is cut, so 40 characters keep the first 32.
    val q = (p1 as String).take(32)
    (state as androidx.compose.runtime.MutableState<String>).value = q
} ; 5 ->{
    return com.telriza.app.ui2.CompassLockCallback(state)
} ; else ->{
    val t = p1 as String
    state.value = t
} }
        return Unit
    }
}

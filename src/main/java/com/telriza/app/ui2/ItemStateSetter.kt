/*
 * Stores three values as one Triple in the target state. The cast throws unless the first two are
 * Strings and the third is a Function0.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

class ItemStateSetter(
    private val target: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any {
        val n = o as String
        val d = o1 as String
        val a = o2 as Function0<*>
        target.value = Triple(n, d, a)
        return Unit
    }
}

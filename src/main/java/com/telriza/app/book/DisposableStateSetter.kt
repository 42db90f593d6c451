/*
 * Maps kind to a callback over one captured state. Kind 0 wraps a progress state in
 * SaveProgressCallback, and kinds 1 to 5 assign the argument to a Boolean or String state. Any
 * other kind treats the state as a String and passes it, then the number 5, to u_2 calls on the
 * argument.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.DEFAULT_MODE
import app.semantics.u_2
import app.semantics.x_2

class DisposableStateSetter(
    val kind: Int,
    val state: Any?,
) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?) = when(kind){
        0 -> {
            SaveProgressCallback(state as MutableState<BookProgress?>)
        }
        // An argument that is not a Boolean throws on the cast instead of being ignored.
        1 -> {
            (state as MutableState<Boolean>).value = p1 as Boolean
        }
        2 -> {
            (state as MutableState<String>).value = p1 as String
        }
        3 -> {
            (state as MutableState<String>).value = p1 as String
        }
        4 -> {
            DEFAULT_MODE
            (state as MutableState<String>).value = p1 as String
        }
        5 -> {
            (state as MutableState<String>).value = p1 as String
        }
        else -> {
            val semantics = p1 as x_2
            u_2.d(semantics, state as String)
            u_2.e(semantics, 5)
            Unit
        }
    }
}

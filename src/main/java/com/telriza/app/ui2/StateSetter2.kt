/*
 * Writes to one shared MutableState in a way chosen by nargs. Modes 0, 2 and the default store the
 * argument as a String, 1 and 3 store true, and 5 stores a Boolean.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

internal class StateSetter2(
    private val nargs: Int,
    private val v: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.nargs) {
            0 -> {
                v.value = arg as String
            }
            1 -> {
                v.value = true
            }
            2 -> {
                v.value = arg as String
            }
            3 -> {
                v.value = true
            }
            4 -> {
                // This is the only mode that builds an object over the same state rather than
                // writing to it.
                return TagsSection3(v)
            }
            5 -> {
                v.value = arg as Boolean
            }
            else -> {
                v.value = arg as String
            }
        }
        return Unit
    }
}

/*
 * Each instance binds one MutableState to one fixed conversion for its whole lifetime, so the
 * object can be used directly as a change handler. The casts are not checked against what the
 * state holds, so the kind must match both the state's content and the argument the caller passes.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassView
import com.telriza.app.screens.LuopanDefaults
import com.telriza.app.screens.LuopanHelper
import com.telriza.app.screens.NONE

// Writes a callback argument into the state; kind selects how the argument is converted.
internal class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each branch casts with as, so an argument of the wrong type throws ClassCastException
        // instead of being stored; kinds 3, 4, 5, 6 and any unlisted kind store the string
        // unchanged.
        when (kind) {
            0 -> state.value = p1 as List<*>
            1 -> {
                val v = p1 as Int
                val cur = state.value as Set<Int>
                // With state {1, 3}, passing 3 stores {1} and passing 2 stores {1, 2, 3}; each
                // call assigns a new set, so the state sees a changed value.
                state.value = if (cur.contains(v)) cur - v else cur + v
            }
            // Keeps at most the first 60 characters, so a 100-character input stores only
            // characters 0 to 59.
            2 -> state.value = (p1 as String).take(60)
            3 -> state.value = p1 as String
            4 -> {
                val def = LuopanHelper.defaultIndex
                state.value = p1 as String
            }
            5 -> state.value = p1 as String
            6 -> {
                val none = NONE
                state.value = p1 as String
            }
            7 -> {
                val none = NONE
                // Only the value 1 becomes true; 0, 2 or any other Int stores false.
                state.value = (p1 as Int) == 1
            }
            8 -> state.value = p1 as CompassView
            else -> {
                val def = LuopanDefaults.DEFAULT_INT
                state.value = p1 as String
            }
        }
    }
}

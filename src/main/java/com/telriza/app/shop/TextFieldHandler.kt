/*
 * A callback whose kind, fixed at construction, picks which state receives the incoming value and
 * which state gets reset. The caller must supply target and state of the exact types that kind
 * casts to, or invoke throws ClassCastException.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

// kind 0..2 update a text state and reset a second state; any other kind clears a list and stores an index
class TextFieldHandler(
    private val target: Any,
    private val state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * p1 must be a String for kinds 0 to 2 and an Int for any other kind. A null or a mismatched
     * type fails the cast.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val st = target as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val ms = state as MutableState<Any?>
                val s = p1 as String
                st.value = s
                ms.value = null
            }
            // This has the same effect as kind 0.
            1 -> {
                val s = p1 as String
                @Suppress("UNCHECKED_CAST")
                val st = target as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val stack = state as MutableState<Any?>
                st.value = s
                stack.value = null
            }
            // The text is uppercased and then trimmed, so " ab " becomes "AB". The second state is
            // set to an empty string here, not null.
            2 -> {
                val s = p1 as String
                val u = s.uppercase()
                val t = u.trim()
                @Suppress("UNCHECKED_CAST")
                val st = target as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val ms = state as MutableState<Any?>
                st.value = t
                ms.value = ""
            }
            else -> {
                val v = p1 as Int
                val toolList = target as SnapshotStateList<*>
                val list = state as MutableIntState
                toolList.clear()
                list.intValue = v
            }
        }
    }
}

/*
 * Handles a value change by writing it into ke and resetting ji, working in one of two modes.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

private class ToggleAndUpperHandler(
    private val field: Int, // 0 = store the flag and clear [ji]; otherwise upper-case and trim the text
    private val ke: MutableState<Any?>,
    private val ji: MutableState<String?>,
) : (Any?) -> Unit {
    override fun invoke(novalue: Any?) {
        when (field) {
            0 -> {
                val checked = novalue as Boolean
                ke.value = checked
                ji.value = null
            }

            else -> {
                // For example " ab " becomes "AB"; in this mode ji is set to an empty string
                // instead of null.
                val s = (novalue as String).uppercase()
                ke.value = s.trim()
                ji.value = ""
            }
        }
    }
}

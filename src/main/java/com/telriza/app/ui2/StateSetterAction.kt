/*
 * One setter class serves several call sites, each choosing a case number; most cases cast the
 * value before storing it, so a value of the wrong type throws.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassView
import com.telriza.app.qingnang.QingNangPrefs

// Writes the incoming value into [target]; [field] selects the case.
private class StateSetterAction(
    private val field: Int,
    private val target: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(novalue: Any?) {
        when (field) {
            0 -> target.value = novalue
            1 -> target.value = novalue as String
            // Ignores the incoming value and always stores false.
            2 -> target.value = false
            3 -> target.value = novalue as List<*>
            4 -> {
                val s = novalue as String
                target.value = s
            }

            5 -> {
                val v = novalue as Boolean
                target.value = v
                // Writes the state first, then persists the same flag.
                QingNangPrefs.showInTools = v
            }

            6 -> {
                val v = novalue as CompassView
                target.value = v
            }

            7 -> {
                val s = novalue as String
                // Keeps at most the first 30 characters; shorter text is stored unchanged.
                target.value = s.take(30)
            }

            else -> {
                val s = novalue as String
                target.value = s
            }
        }
    }
}

/*
 * Writes one incoming value into a shared MutableState, where the branch chooses the cast and any
 * conversion.
 */
package com.telriza.app.dianji

import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.QingNangPrefs

class StateValueSetter(private val branch: Int, private val state: MutableState<Any?>) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (branch) {
            0 -> state.let { it.value = value as Int }
            1 -> state.let { it.value = S4.q_2.z0(60, value as String) }
            2 -> {
                // True is stored as 1 and false as 0, and the same number is saved as the read
                // mode, so the setting persists beyond the state.
                state.value = if (value as Boolean) 1 else 0
                QingNangPrefs.setReadMode((state.value as Number).toInt())
            }
            3 -> state.value = value as String
            4 -> state.value = value as TextView
            5 -> state.value = S4.q_2.z0(32, value as String)
            6 -> state.let { it.value = value as String }
            else -> state.let { it.value = value as String }
        }
        // Returns Unit on every branch, including the catch-all else.
        return Unit
    }
}

/*
 * Wraps one MutableState in a one-argument callable. invoke casts the incoming value to the type
 * its kind expects and stores it; a value of the wrong type throws ClassCastException.
 */
package com.telriza.app.book

import android.widget.TextView
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.ui.DeviceItem

// Input callbacks that write the received value into a state; [kind] selects which one runs.
@Suppress("UNCHECKED_CAST")
class ValueSetterHandler(state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    private val contextArg = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 ignores the argument and flips the stored Boolean, so the state must already
            // hold a non-null Boolean.
            0 -> contextArg.value = !(contextArg.value as Boolean)
            1 -> contextArg.value = value as Boolean
            2 -> contextArg.value = value as String
            // take caps the length at 2000 characters here and at 16 for kind 8; shorter strings
            // pass through unchanged.
            3 -> contextArg.value = (value as String).take(2000)
            4 -> contextArg.value = value as String
            5 -> contextArg.value = value as Int
            6 -> contextArg.value = value as DeviceItem
            7 -> contextArg.value = value as String
            8 -> contextArg.value = (value as String).take(16)
            9 -> contextArg.value = value as String
            10 -> {
                contextArg.value = if (value as Boolean) 1 else 0
                // true is stored as 1 and false as 0, and that int is then copied into the read
                // mode setting.
                QingNangPrefs.readMode = (contextArg.value as Number).toInt()
            }
            else -> contextArg.value = value as TextView
        }
    }
}

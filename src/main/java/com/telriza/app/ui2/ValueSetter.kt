/*
 * Applies one value to a state holder under a rule chosen by kind, casting the value to the type
 * that kind expects.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.QingNangPrefs

private class ValueSetter(val kind: Int, val target: MutableState<Any>) : (Any) -> Unit {
    /**
     * For example, kind 2 turns "12a.345x6" into "12.3456" and then cuts it to "12.345"; kind 0
     * drops strings over 200 characters, and kind 3 ignores false.
     */
    override fun invoke(value: Any) {
        if (kind == 0) { if ((value as String).length <= 200) target.value = value }
        else if (kind == 1) { if ((value as K0.E_2).a()) target.value = "" }
        else if (kind == 2) target.value = (value as String).filter { it.isDigit() || it == '.' }.take(6)
        else if (kind == 3) { if (value as Boolean) { target.value = true; QingNangPrefs.setLockEnabled(true) } }
        else target.value = value as ComposeMarker
    }
}

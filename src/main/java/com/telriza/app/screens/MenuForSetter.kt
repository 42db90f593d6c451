/*
 * Click action that stores measure m in menuFor, marking it as the one whose menu is open.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.TfdmMeasure

/** 记下要打开菜单的那条测量。 */
class MenuForSetter(
    private val m: TfdmMeasure,
    private val menuFor: MutableState<TfdmMeasure?>,
) : () -> Unit {
    override fun invoke() {
        menuFor.value = m
    }
}

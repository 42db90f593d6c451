/*
 * Kinds 0 and 10 return an effect object wrapping the state. Every other kind writes to the state
 * and returns Unit. Kinds 1 to 4 and the fallback behave identically.
 */
package com.telriza.app.book

import com.telriza.app.compass.CompassView
import com.telriza.app.qingnang.QingNangPrefs
import com.telriza.app.screens.ClassicScreen

// Setters and DisposableEffect callbacks over one captured state, chosen by kind.
class BookStateEffect(val state: u0.n0_2<Any?>, val kind: Int) : I4.l_2 {
    override fun b(arg: Any?): Any? = when (kind) {
        0 -> BookScreen.ChapterStateDisposable(state)
        1, 2, 3, 4 -> {
            state.value = (arg as kotlin.String)
            Unit
        }
        5 -> {
            // The string is passed through Q4.q_2.v0 unfiltered.
            state.value = Q4.q_2.v0(32, arg as kotlin.String)
            Unit
        }
        // keeps only digits and the decimal point
        6 -> {
            // "12.5a" becomes "12.5", and repeated points survive, so "1.2.3" passes through
            // unchanged.
            state.value = Q4.q_2.v0(6, (arg as kotlin.String).filter { it.isDigit() || it == '.' })
            Unit
        }
        7 -> {
            state.value = (arg as List<*>)
            Unit
        }
        8 -> {
            // A false argument changes neither the state nor the prefs.
            if (arg as kotlin.Boolean) {
                state.value = true
                QingNangPrefs.setEnabled(true)
            }
            Unit
        }
        9 -> {
            state.value = (arg as CompassView)
            Unit
        }
        10 -> ClassicScreen.CompassHideEffectSecond(state)
        else -> {
            state.value = (arg as kotlin.String)
            Unit
        }
    }
}

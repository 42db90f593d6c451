/*
 * A single Function1 whose behaviour is picked by kind and whose captured value is target. Kind 0
 * copies an Animatable's value into a layer's alpha. Kind 1 stores an int state and persists it as
 * font_step. Kind 2 compares two books by id, and any other kind turns a float state into a
 * horizontal IntOffset.
 */
package com.telriza.app

import kotlin.math.roundToInt

class DispatchLambda(val kind: Int, val target: Any) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val scope = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
            val t = target as androidx.compose.animation.core.Animatable<Float, *>
            scope.alpha = t.value
            return kotlin.Unit
        }
        if (kind == 1) {
            val v = p1 as Int
            val s = target as androidx.compose.runtime.MutableIntState
            s.intValue = v
            // Only the saved copy is clamped, so a v of 5 stays 5 in the state but is saved as 3.
            // A null prefs skips saving.
            com.telriza.app.dianji.PreferencesHolder.getPrefs()?.edit()?.putInt("font_step", v.coerceIn(0, 3))?.apply()
            return kotlin.Unit
        }
        if (kind == 2) {
            val lib = p1 as com.telriza.app.qingnang.Book
            val t = target as com.telriza.app.qingnang.Book
            return (lib.id == t.id)
        }
        // The cast only checks p1's type; the density itself is never read.
        p1 as androidx.compose.ui.unit.Density
        @Suppress("UNCHECKED_CAST")
        val dot = target as androidx.compose.runtime.State<Float>
        // roundToInt rounds to the nearest integer, so a state of 12.6 gives IntOffset(13, 0).
        return androidx.compose.ui.unit.IntOffset(dot.value.roundToInt(), 0)
    }
}

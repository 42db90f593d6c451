/*
 * Text and toggle handlers that filter input before writing it to the given state; kind picks the
 * filter, and an unparsable scale leaves the state unchanged.
 */
package com.telriza.app.dianji

import com.telriza.app.ui2.DEFAULT_MODE
import com.telriza.app.ui2.DEFAULT_SPACING
import com.telriza.app.ui2.HUB_DEFAULTS
import settings.ScaleSettings
import t0.p0_2

internal class StateSetter(val kind: Int, val state: p0_2<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { val v0 = p1 as String; state.value = v0 }
            // Truncates rather than rejects, keeping the first 2000 characters.
            1 -> { val v1 = p1 as String; state.value = v1.take(2000) }
            // Input longer than 100 characters is ignored, so the previous value stays in place.
            2 -> { val v2 = p1 as String; if (v2.length <= 100) state.value = v2 }
            // Keeps digits only, then the first 11: "a1b2c3" becomes "123".
            3 -> { val v3 = p1 as String; state.value = buildString { for (ch in v3) { if (ch.isDigit()) { append(ch) } } }.take(11) }
            4 -> { val v4 = p1 as String; state.value = v4 }
            // Digits and dots, first six: "3.14159" becomes "3.1415".
            5 -> { val v5 = p1 as String; state.value = buildString { for (ch0 in v5) { if (ch0.isDigit() || ch0 == '.') { append(ch0) } } }.take(6) }
            // First four digits: "12a345" becomes "1234".
            6 -> { val v6 = p1 as String; state.value = buildString { for (ch1 in v6) { if (ch1.isDigit()) { append(ch1) } } }.take(4).also { DEFAULT_SPACING } }
            7 -> { val v7 = p1 as String; DEFAULT_SPACING; state.value = v7 }
            8 -> { val v8 = p1 as Boolean; state.value = v8 }
            9 -> { val v9 = p1 as String; DEFAULT_MODE; state.value = v9 }
            10 -> { val v10 = p1 as String; DEFAULT_MODE; state.value = v10 }
            // clamp the scale to 2.0..4.5 and pass the stored value on
            11 -> { val v11 = p1 as String; v11.toFloatOrNull()?.let { v: Float -> state.value = v.coerceIn(2f, 4.5f); ScaleSettings.setScale((state.value as Number).toFloat()) } }
            // Digits only, capped at six.
            12 -> { val v12 = p1 as String; state.value = buildString { for (ch2 in v12) { if (ch2.isDigit()) { append(ch2) } } }.take(6) }
            13 -> { val v13 = p1 as String; state.value = v13 }
            else -> { val v14 = p1 as String; HUB_DEFAULTS; state.value = v14 }
        }
        // Every kind returns Unit; the result carries nothing.
        return Unit
    }
}

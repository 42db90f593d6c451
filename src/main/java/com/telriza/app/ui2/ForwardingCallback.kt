/*
 * Wraps a text or draw callback held as Any and picks its behaviour by mode. Mode 0 forwards the
 * string as is, mode 1 forwards a filtered and shortened string, and any other mode draws a
 * calibration into the given DrawScope.
 */
package com.telriza.app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telriza.app.camera.drawCalibration

/**
 * Passes a text value on to [target], either unchanged or filtered, or draws
 * through the camera calibration helper.
 */
internal class ForwardingCallback(
    private val mode: Int,
    private val target: Any,
) : (Any) -> Any {
    /**
     * Both p1 and target are cast unchecked, so a caller must pair each mode with the matching
     * target and argument types, or a ClassCastException is thrown at call time.
     */
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                val fn = target as (String) -> Unit
                fn(p1 as String)
                Unit
            }
            1 -> {
                // Keeps only digits and '.', at most 6 chars
                val fn = target as (String) -> Unit
                // Example: "a1.23,4567" filters to "1.234567", and take(6) below shortens it to
                // "1.2345"; the check is per character, so several dots can pass.
                val filtered = (p1 as String).filter { it.isDigit() || it == '.' }
                val trimmed = filtered.take(6)
                fn(trimmed)
                Unit
            }
            else -> drawCalibration(target as X.N_2.a_2, p1 as DrawScope)
        }
    }
}

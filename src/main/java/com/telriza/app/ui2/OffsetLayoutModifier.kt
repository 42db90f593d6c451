/*
 * Works as a Compose measure lambda that measures the child with the incoming constraints. It
 * reports a height shortened by the offset and draws the child shifted up by the same amount.
 */
package com.telriza.app.ui2

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

// Lays the content out with its height reduced by the given offset.
class OffsetLayoutModifier(private val offsetDp: Float) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Converts dp to pixels using the scope's density.
        val offsetPx = with(scope) { Dp(offsetDp).roundToPx() }
        val placeable = measurable.measure(constraints)
        val layoutWidth = placeable.width
        // Clamped at zero. For example, a 100px child with a 30px offset reports 70px.
        val layoutHeight = max(0, placeable.height - offsetPx)
        return scope.layout(layoutWidth, layoutHeight) {
            // Shifts the child up, so its top offsetPx pixels lie above the layout bounds.
            placeable.place(0, -offsetPx)
        }
    }
}

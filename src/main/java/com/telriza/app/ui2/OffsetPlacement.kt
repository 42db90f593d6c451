/*
 * Measures the child with the incoming constraints, then reports a height shrunk by a dp offset
 * converted to pixels. YOffsetPlacer does the placement using that pixel offset.
 */
package com.telriza.app.ui2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Layout block: measures the content and reports a height reduced by the offset (never below zero)
class OffsetPlacement(val offsetDp: Float) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(receiver: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val wrapped = measurable.measure(constraints)
        // The conversion uses the receiver's density, so 4dp at density 2.5 gives 10px.
        val yPx = with(receiver) { offsetDp.dp.roundToPx() }
        val outWidth = wrapped.width
        // The height is clamped at zero, so 30px of content with a 40px offset reports 0 instead
        // of a negative size.
        val outHeight = (wrapped.height - yPx).coerceAtLeast(0)
        return receiver.layout(
            outWidth,
            outHeight,
            emptyMap(),
            YOffsetPlacer(wrapped, yPx),
        )
    }
}

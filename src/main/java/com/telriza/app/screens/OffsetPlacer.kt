package com.telriza.app.screens

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Measures the content normally but reports a height reduced by [offsetDp]
 * (never below zero), placing the content shifted up by the same amount.
 */
private class OffsetPlacer(val offsetDp: Float) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): MeasureResult {
        val placeable = p2.measure(p3)
        val offsetPx = with(p1) {
            offsetDp.dp.roundToPx()
        }
        // For example, 100 px content with a 30 px offset reports a height of 70 and is drawn from
        // -30. An offset larger than the content clamps the height to zero.
        val h = placeable.height - offsetPx
        return p1.layout(placeable.width, if (h < 0) 0 else h) { placeable.place(0, -offsetPx) }
    }

}

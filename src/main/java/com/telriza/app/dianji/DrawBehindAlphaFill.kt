/*
 * Provides a draw-behind callback that paints a thin tinted line.
 */
package com.telriza.app.dianji

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a 1dp strip across the full width in the given color at 12% alpha.
class DrawBehindAlphaFill(private val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The rectangle starts at the origin, so the strip runs along the top edge, and its
            // height is 1dp in pixels for the current density.
            drawRect(color.copy(alpha = 0.12f), size = Size(size.width, 1.dp.toPx()))
        }
    }
}

/*
 * Draws one 3 px vertical line in the getRed() colour at x = offsetX / 2, from 13.5% of offsetY
 * down to a point derived from getDialBottom().
 */
package com.telriza.app.camera

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

class CompassPointerDraw(
    private val offsetX: Float,
    private val offsetY: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val cx = offsetX / 2.0F
        val y = offsetY * 0.135F
        // The end point is offsetY minus the dial-bottom inset and cx, then moved down by 0.17 ×
        // cx.
        val y2 = offsetY - (drawScope.run { getDialBottom().toPx() } + cx)
        drawScope.drawLine(
            color = getRed(),
            start = Offset(cx, y),
            end = Offset(cx, 0.17F * cx + y2),
            strokeWidth = 3.0F
        )
    }
}

/*
 * Draws a compass dial centred in the draw area: a horizontal and a vertical axis, a fixed 10 dp
 * ring, and a 7 dp marker with a white outline. The marker moves only along the horizontal axis by
 * offset × 1.5 dp and is clamped so it stays inside the dial. Its fill colour depends on active.
 * Pixel sizes come from the DrawScope density, so they scale with the screen.
 */
package com.telriza.app.camera

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class CompassDialDraw(
    private val offset: Float,
    private val active: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val offsetX = drawScope.size.width / 2.0F
        val offsetY = drawScope.size.height / 2.0F
        val axisColor = Color(1509949439)
        // Each axis reaches 0.42 of the dimension on each side of the centre, so it covers 84% of
        // the width here and 84% of the height for the vertical one.
        val offsetStart1 = Offset(offsetX - drawScope.size.width * 0.42F, offsetY)
        val offsetStart2 = Offset(drawScope.size.width * 0.42F + offsetX, offsetY)
        val dpStroke = drawScope.run { 1.2.dp.toPx() }
        drawScope.drawLine(axisColor, offsetStart1, offsetStart2, dpStroke)
        drawScope.drawLine(
            Color(1509949439),
            Offset(offsetX, offsetY - drawScope.size.height * 0.42F),
            Offset(offsetX, drawScope.size.height * 0.42F + offsetY),
            drawScope.run { 1.2.dp.toPx() }
        )
        drawScope.drawCircle(
            color = Color(2164260863L),
            radius = drawScope.run { 10.dp.toPx() },
            center = Offset(offsetX, offsetY),
            style = Stroke(width = drawScope.run { 1.dp.toPx() })
        )
        val stepPx = drawScope.run { 1.5.dp.toPx() }
        // The limit is half the smaller side minus 9 dp, which keeps the 7 dp marker and its
        // stroke clear of the edge.
        val limit = drawScope.size.minDimension / 2.0F - drawScope.run { 9.dp.toPx() }
        val pxOffset = offset * stepPx
        // For example, at density 2 stepPx is 3 px and a 200 × 200 area gives a limit of 100 - 18
        // = 82; offset 20 moves the marker 60 px, while offset 40 (120 px) is clamped to 82 and
        // -40 to -82, keeping the sign.
        val offsetX2 =
            if (Math.abs(pxOffset) > limit) limit * (if (pxOffset < 0.0F) -1.0F else 1.0F) else pxOffset

        // Center marker, shifted horizontally and clamped inside the dial
        val markerColor = Color(if (active) 0xFF35C759 else 0xFFE0B84C)
        val markerRadius = drawScope.run { 7.dp.toPx() }
        // Only x is shifted, and y stays on the horizontal axis.
        val markerCenter = Offset(offsetX + offsetX2, offsetY)

        // The fill is drawn before the outline, so the white ring lies on top of its edge.
        drawScope.drawCircle(
            color = markerColor,
            radius = markerRadius,
            center = markerCenter
        )

        // Thin ring outline around the marker
        drawScope.drawCircle(
            color = Color.White,
            radius = drawScope.run { 7.dp.toPx() },
            center = markerCenter,
            style = Stroke(width = drawScope.run { 1.5.dp.toPx() })
        )
    }
}

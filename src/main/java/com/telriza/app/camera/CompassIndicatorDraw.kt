/*
 * Draws a level-style indicator: faint crosshair lines, a small centre ring and a bubble that
 * slides horizontally with the progress value. The bubble is filled green when highlighted and
 * gold otherwise, then given an outline ring.
 */
package com.telriza.app.camera

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.abs

internal class CompassIndicatorDraw(
    private val progress: Float,
    private val highlighted: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val cx = drawScope.size.width / 2f
            val cy = drawScope.size.height / 2f
            val color1 = Color(0x59FFFFFF)
            // Both crosshair lines reach 42% of the canvas size to each side of centre, so
            // together they span 84% of each dimension.
            drawScope.drawLine(
                color1,
                Offset(cx - drawScope.size.width * 0.42f, cy),
                Offset(drawScope.size.width * 0.42f + cx, cy),
                1.2.dp.toPx()
            )
            drawScope.drawLine(
                Color(0x59FFFFFF),
                Offset(cx, cy - drawScope.size.height * 0.42f),
                Offset(cx, drawScope.size.height * 0.42f + cy),
                1.2.dp.toPx()
            )
            drawScope.drawCircle(
                color = Color(0x80FFFFFF),
                radius = 10.dp.toPx(),
                center = Offset(cx, cy),
                style = Stroke(width = 1.dp.toPx())
            )
            // The bubble offset is clamped so the bubble stays inside the dial.
            var deltaPx = progress * 1.5.dp.toPx()
            // At density 2 on a 200 px canvas, progress 40 gives 120 px, but the limit is 100 − 18
            // = 82, so the bubble stops at 82 px.
            val maxDeltaPx = drawScope.size.minDimension / 2f - 9.dp.toPx()
            // The sign is kept, so progress −40 is clamped to −82 rather than +82.
            if (abs(deltaPx) > maxDeltaPx) deltaPx = maxDeltaPx * (if (deltaPx < 0f) -1f else 1f)
            drawScope.drawCircle(
                color = if (highlighted) Color(0xFF35C759) else Color(0xFFE0B84C),
                radius = 7.dp.toPx(),
                center = Offset(cx + deltaPx, cy)
            )
            // The outline uses the same centre and radius as the fill, so it rings the bubble
            // exactly.
            drawScope.drawCircle(
                color = Color.White,
                radius = 7.dp.toPx(),
                center = Offset(cx + deltaPx, cy),
                style = Stroke(width = 1.5.dp.toPx())
            )
        }
    }
}

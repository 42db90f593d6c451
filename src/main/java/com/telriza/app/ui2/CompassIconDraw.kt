/*
 * Draws an icon on a 24-unit grid scaled to the canvas's shorter side. Two overlapping circles and
 * a rounded bar are filled in one color, and an upward arrow with round caps is stroked over them
 * in a fixed light color.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

public class CompassIconDraw(
    public val color: ULong,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // s is one grid unit. For example, a 48×36 canvas gives s = 1.5, so the icon fills a
        // 36-pixel square from the top-left corner.
        val s = scope.size.minDimension / 24f
        scope.drawCircle(color = Color(color), radius = 4.2f * s, center = Offset(9.0f * s, 13.5f * s))
        scope.drawCircle(color = Color(color), radius = 5.6f * s, center = Offset(14.5f * s, 12.5f * s))
        scope.drawRoundRect(color = Color(color), topLeft = Offset(6.0f * s, 13.0f * s), size = Size(11.5f * s, 5.0f * s), cornerRadius = CornerRadius(2.5f * s, 2.5f * s))
        val stroke = Stroke(width = 1.8f * s, cap = StrokeCap.Round, join = StrokeJoin.Round)
        val line = Path().apply {
            moveTo(12.0f * s, 17.0f * s)
            lineTo(12.0f * s, 11.0f * s)
            moveTo(9.5f * s, 13.2f * s)
            lineTo(12.0f * s, 10.7f * s)
            lineTo(14.5f * s, 13.2f * s)
        }
        // The arrow ignores color, so it stays light whatever fill color is passed.
        scope.drawPath(path = line, color = Color(0xFFFFFDF8), style = stroke)
    }
}

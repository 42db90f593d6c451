/*
 * Draws polylines whose points are given on a 24-unit square, scaled to the canvas. They are
 * stroked with round caps and joins in a single color.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class PathsDrawer(
    private val strokeWidth: Float,
    private val paths: List<List<Offset>>,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The scale maps the 24-unit space onto the smaller canvas side. On a 48×60 canvas it is
        // 2, so point (12,6) lands at (24,12) and a stroke width of 1.5 becomes 3.
        val scale = scope.size.minDimension / 24f
        val style = Stroke(
            width = strokeWidth * scale,
            cap = StrokeCap.Round,
            join = StrokeJoin.Round,
        )

        for (list in paths) {
            // A fresh Path for each list keeps separate polylines from being joined; an empty list
            // gives an empty path.
            val androidPath = Path()

            list.forEachIndexed { index, evt ->
                if (index == 0) {
                    // The first point starts the subpath, and every later point extends it with a
                    // straight segment.
                    androidPath.moveTo(evt.x * scale, evt.y * scale)
                } else {
                    androidPath.lineTo(evt.x * scale, evt.y * scale)
                }
            }

            scope.drawPath(
                androidPath,
                color = color,
                style = style,
            )
        }
    }
}

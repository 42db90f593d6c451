/*
 * Draws each point list as a separate open polyline with round caps and joins, issuing one
 * drawPath per list.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

// Points are given on a 24-unit grid and scaled to the canvas width.
private class PolylineDrawer(private val strokeWidth: Float, private val paths: List<List<Offset>>, val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        // The scale comes from width only, so height never affects it; on a 48px-wide canvas sc is
        // 2, turning point (12, 6) into (24, 12) and a stroke width of 2 into 4.
        val sc = p1.size.width / 24f
        val stroke = Stroke(
                width = strokeWidth * sc,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round,
            )
        for (p in paths) {
            val path = Path()
            p.forEachIndexed { k, pt ->
                if (k == 0) path.moveTo(pt.x * sc, pt.y * sc) else path.lineTo(pt.x * sc, pt.y * sc)
            }
            p1.drawPath(path, color, style = stroke)
        }
    }
}

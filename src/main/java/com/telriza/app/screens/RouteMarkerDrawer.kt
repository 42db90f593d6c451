/*
 * Draws a route preview. The points are fitted to the canvas by fitPoints and joined by red edges,
 * which are closed into a faintly filled polygon when there are at least three points. Each point
 * gets a dot and a 1-based label such as P1. The segment between startIndex and endIndex is drawn
 * thicker and darker, and its two points get larger dots.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class RouteMarkerDrawer(
    private val points: List<Offset>,
    private val spacing: Float,
    private val startIndex: Int,
    private val endIndex: Int,
    private val density: Density,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        if (points.isEmpty()) return
        val fitted = fitPoints(points, drawScope.size.width, drawScope.size.height, spacing)
        if (fitted.size >= 3) {
            val preview = Path().apply {
                moveTo(fitted[0].x, fitted[0].y)
                fitted.drop(1).forEach { lineTo(it.x, it.y) }
                close()
            }
            drawScope.drawPath(preview, ThemeColors.red.copy(alpha = 0.08f))
        }
        for (row in fitted.indices) {
            // The modulo links the last point back to the first. With four points, row 3 pairs
            // with row 0; with two points only the 0→1 edge is drawn.
            val nextRow = (row + 1) % fitted.size
            // Without a polygon, the edge wrapping back to the first point is skipped.
            if (fitted.size < 3 && nextRow == 0) break
            drawScope.drawLine(ThemeColors.red.copy(alpha = 0.75f), fitted[row], fitted[nextRow], strokeWidth = with(drawScope) { 2.dp.toPx() })
        }
        // If either index is out of range, such as -1, the highlighted segment is skipped.
        if (startIndex in fitted.indices && endIndex in fitted.indices) {
            drawScope.drawLine(ThemeColors.redInk, fitted[startIndex], fitted[endIndex], strokeWidth = with(drawScope) { 3.dp.toPx() })
        }
        val paint = android.graphics.Paint().apply {
            isAntiAlias = true
            textSize = with(density) { 12.sp.toPx() }
            textAlign = android.graphics.Paint.Align.CENTER
            isFakeBoldText = true
            color = ThemeColors.ink.toArgb()
        }
        fitted.forEachIndexed { row, point ->
            val isEndpoint = row == startIndex || row == endIndex
            // A white circle 2dp wider than the coloured dot is drawn under it as a rim: 9dp over
            // 7dp for the selected ends, 7dp over 5dp otherwise.
            drawScope.drawCircle(
                Color.White,
                radius = with(drawScope) { (if (isEndpoint) 9 else 7).dp.toPx() },
                center = point,
            )
            drawScope.drawCircle(if (isEndpoint) ThemeColors.redInk else ThemeColors.red, radius = with(drawScope) { (if (isEndpoint) 7 else 5).dp.toPx() }, center = point)
            drawScope.drawContext.canvas.nativeCanvas.drawText("P${row + 1}", point.x, point.y - with(drawScope) { 10.dp.toPx() }, paint)
        }
    }
}

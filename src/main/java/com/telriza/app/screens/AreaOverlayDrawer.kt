/*
 * Draws a survey plot onto a Compose DrawScope: a fixed grid, the points placed on screen by
 * layoutToBox as a filled polygon or a single line, length tags on each edge, then either a
 * highlighted selected segment with its length and height difference or an area readout, followed
 * by numbered point markers, a north arrow and a scale bar. Meter bounds from projectToMeters set
 * the pixels-per-meter scale used by the area label and the scale bar. Each later draw covers
 * earlier ones, so markers sit above edges and tags.
 */
package com.telriza.app.screens

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.survey.SurveyGeometry
import app.survey.SurveyPoint
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Implements the function type so an instance can be passed directly as a draw lambda;
 * selectedStart and selectedEnd are point indices, and an index outside the point range, or two
 * equal indices, turns the selection off.
 */
class AreaOverlayDrawer(
    @JvmField val points: SnapshotStateList<SurveyPoint>,
    @JvmField val dashed: Boolean,
    @JvmField val selectedStart: Int,
    @JvmField val selectedEnd: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val w = size.width
            val h = size.height
            // The same padding insets the grid by half its value and takes a full pad off each
            // side when fitting the meter span.
            val pad = 52.dp.toPx()
            val screen = layoutToBox(points, w, h, pad)
            val n = points.size
            // Background grid: 7 horizontal and 7 vertical lines
            for (i in 0 until 7) {
                val half = pad * 0.5f
                // With i running 0 to 6 over sixths, the lines go from half to h - half; for h =
                // 400 and pad = 40 the first is at y = 20 and the last at 380.
                val y = (h - pad) * i / 6f + half
                drawLine(AppThemeColors.hair, Offset(half, y), Offset(w - half, y), 0.8.dp.toPx())
                val x = (w - pad) * i / 6f + half
                drawLine(AppThemeColors.hair, Offset(x, pad * 0.4f), Offset(x, h - pad * 0.4f), 0.8.dp.toPx())
            }

            // An empty list gives 0 for every bound, so the grid still draws before any point.
            val pts = SurveyGeometry.projectToMeters(points)
            val minX = pts.minOfOrNull { it.first } ?: 0.0
            val maxX = pts.maxOfOrNull { it.first } ?: 0.0
            val minY = pts.minOfOrNull { it.second } ?: 0.0
            val maxY = pts.maxOfOrNull { it.second } ?: 0.0
            // The span is the larger of the width and height in meters, never below 4, so a 3 m by
            // 1 m plot is still scaled as if it were 4 m across.
            val spanM = max(maxX - minX, max(maxY - minY, 4.0))
            // The smaller axis decides, keeping the square span inside both; for w = 500, h = 300,
            // pad = 50 and a 4 m span this gives min(100, 50) = 50 px per meter.
            val pxPerM = min((w - pad * 2) / spanM, (h - pad * 2) / spanM)

            // A fill needs at least three points; the translucent fill is drawn first so the
            // outline stays on top.
            if (n >= 3) {
                val path = Path()
                path.moveTo(screen[0].x, screen[0].y)
                for (i in 1 until screen.size) path.lineTo(screen[i].x, screen[i].y)
                path.close()
                drawPath(path, (if (dashed) AppThemeColors.gold else AppThemeColors.green).copy(alpha = if (dashed) 0.1f else 0.09f))
                drawPath(
                    path = path,
                    color = if (dashed) AppThemeColors.gold else AppThemeColors.green,
                    style = Stroke(
                        width = 2.2.dp.toPx(),
                        pathEffect = if (dashed) DashPathEffect(floatArrayOf(6.dp.toPx(), 4.dp.toPx()), 0f).asComposePathEffect() else null
                    )
                )
            }
            // Two points get a plain line instead of a polygon, and a single point gets no edge at
            // all.
            if (n == 2) {
                drawLine(AppThemeColors.blue, screen[0], screen[1], 2.4.dp.toPx())
            }

            // Both indices must be in range and different before either screen offset is read.
            if (selectedStart in screen.indices && selectedEnd in screen.indices && selectedStart != selectedEnd) {
                drawLine(
                    color = AppThemeColors.blue,
                    start = screen[selectedStart],
                    end = screen[selectedEnd],
                    strokeWidth = 3.4.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }

            val canvas = drawContext.canvas.nativeCanvas
            if (!dashed) {
                // A closed polygon gets a label on every edge, an open line one fewer
                val segmentCount = if (n >= 3) n else n - 1
                // For n = 1 the count is 0 and for n = 0 it is -1, so the loop below draws nothing
                // in either case.
                val label = createLabelPaint(this, 10.5, AppThemeColors.ink2.toArgb(), 24)
                val bg = Paint().apply { isAntiAlias = true; color = Color.WHITE; style = Paint.Style.FILL }
                val br = Paint().apply { isAntiAlias = true; color = AppThemeColors.hair2.toArgb(); style = Paint.Style.STROKE; strokeWidth = 0.8.dp.toPx() }
                for (i in 0 until segmentCount) {
                    // The modulo wraps the last edge of a polygon back to point 0; with n = 4,
                    // edge 3 joins points 3 and 0.
                    val next = (i + 1) % n
                    val measure = SurveyGeometry.measureSegment(points[i], points[next])
                    val mx = (screen[i].x + screen[next].x) / 2f
                    val my = (screen[i].y + screen[next].y) / 2f
                    val text = "${formatDouble(measure.length, 1)}m"
                    // White fill first, then the border over the same rounded rectangle, then the
                    // text on top.
                    canvas.drawRoundRect(mx - 22.dp.toPx(), my - 9.dp.toPx(), mx + 22.dp.toPx(), my + 9.dp.toPx(), 5.dp.toPx(), 5.dp.toPx(), bg)
                    canvas.drawRoundRect(mx - 22.dp.toPx(), my - 9.dp.toPx(), mx + 22.dp.toPx(), my + 9.dp.toPx(), 5.dp.toPx(), 5.dp.toPx(), br)
                    canvas.drawText(text, mx, my + 3.5.dp.toPx(), label)
                }
            }

            // The same guard as the highlighted segment, so its tag appears exactly when that
            // segment was drawn, and in that case the area label is left out.
            if (selectedStart in screen.indices && selectedEnd in screen.indices && selectedStart != selectedEnd) {
                val mx = (screen[selectedStart].x + screen[selectedEnd].x) / 2f
                val my = (screen[selectedStart].y + screen[selectedEnd].y) / 2f
                val measure = SurveyGeometry.measureSegment(points[selectedStart], points[selectedEnd])
                val bg = Paint().apply { isAntiAlias = true; color = AppThemeColors.blue.toArgb() }
                canvas.drawRoundRect(mx - 46.dp.toPx(), my - 24.dp.toPx(), mx + 46.dp.toPx(), my + 10.dp.toPx(), 8.dp.toPx(), 8.dp.toPx(), bg)
                canvas.drawText("${formatDouble(measure.length, 2)}m", mx, my - 9.dp.toPx(), createLabelPaint(this, 11.0, Color.WHITE, 24))
                canvas.drawText("Δh ${formatDouble(abs(measure.delta), 2)}m", mx, my + 5.dp.toPx(), createLabelPaint(this, 9.5, Color.argb(220, 255, 255, 255), 16))
            } else if (n >= 3 && !dashed) {
                val area = SurveyGeometry.polygonArea(points)
                // Place the area label at the centroid of the projected points
                val cx = pts.map { it.first }.average()
                val cy = pts.map { it.second }.average()
                // The centroid's offset from the bounding box center in meters is scaled and added
                // to the screen center; y is subtracted so that larger meter values go up the
                // screen.
                val px = ((cx - (minX + maxX) / 2) * pxPerM + w / 2).toFloat()
                val py = (h / 2 - (cy - (minY + maxY) / 2) * pxPerM).toFloat()
                canvas.drawText(formatDouble(area, 1), px, py - 2.dp.toPx(), createLabelPaint(this, 17.0, AppThemeColors.green.toArgb(), 24))
                canvas.drawText("m² 面积", px, py + 13.dp.toPx(), createLabelPaint(this, 10.0, AppThemeColors.ink3.toArgb(), 8))
            }

            val text = createLabelPaint(this, 10.0, Color.WHITE, 24)
            screen.forEachIndexed { i, point ->
                val selected = i == selectedStart || i == selectedEnd
                // Points whose src matches this literal are drawn blue like selected points, and
                // all others red.
                val imported = points[i].src == "导入"
                val size = if (selected) 10f else 8.5f
                // A white disc 1.2 dp wider than the marker sits underneath as a halo.
                drawCircle(ComposeColor.White, size.dp.toPx() + 1.2.dp.toPx(), point)
                drawCircle(if (!selected && !imported) AppThemeColors.red else AppThemeColors.blue, size.dp.toPx(), point)
                if (selected) drawCircle(AppThemeColors.blue, 13.dp.toPx(), point, style = Stroke(1.6.dp.toPx()))
                canvas.drawText((i + 1).toString(), point.x, point.y + 3.5.dp.toPx(), text)
            }

            // North arrow in the top right corner
            val northX = w - 30.dp.toPx()
            val northY = 34.dp.toPx()
            drawCircle(ComposeColor.White, 15.dp.toPx(), Offset(northX, northY))
            drawCircle(AppThemeColors.hair2, 15.dp.toPx(), Offset(northX, northY), style = Stroke(1.dp.toPx()))
            val arrow = Path()
            arrow.moveTo(northX, northY - 11.dp.toPx())
            arrow.lineTo(northX + 4.dp.toPx(), northY + 2.dp.toPx())
            arrow.lineTo(northX, northY - 1.dp.toPx())
            arrow.lineTo(northX - 4.dp.toPx(), northY + 2.dp.toPx())
            arrow.close()
            drawPath(arrow, AppThemeColors.red)
            val tail = Path()
            tail.moveTo(northX, northY + 11.dp.toPx())
            tail.lineTo(northX + 4.dp.toPx(), northY - 2.dp.toPx())
            tail.lineTo(northX, northY + 1.dp.toPx())
            tail.lineTo(northX - 4.dp.toPx(), northY - 2.dp.toPx())
            tail.close()
            drawPath(tail, AppThemeColors.ink4)
            canvas.drawText("N", northX, northY - 17.dp.toPx(), createLabelPaint(this, 9.0, AppThemeColors.ink2.toArgb(), 24))

            // Scale bar: the round length closest to 35% of the span
            val nice = listOf(1.0, 2.0, 5.0, 10.0, 20.0, 50.0, 100.0).minByOrNull { abs(it - spanM * 0.35) } ?: 1.0
            // For a 30 m span the target is 10.5, so 10 wins; for the minimum span of 4 the target
            // is 1.4 and 1 beats 2 by 0.4 to 0.6.
            val barM = nice
            val barPx = (barM * pxPerM).toFloat()
            val bx = 22.dp.toPx()
            val by = h - 22.dp.toPx()
            drawLine(AppThemeColors.ink3, Offset(bx, by), Offset(bx + barPx, by), 2.dp.toPx())
            drawLine(AppThemeColors.ink3, Offset(bx, by - 4.dp.toPx()), Offset(bx, by + 4.dp.toPx()), 2.dp.toPx())
            drawLine(AppThemeColors.ink3, Offset(bx + barPx, by - 4.dp.toPx()), Offset(bx + barPx, by + 4.dp.toPx()), 2.dp.toPx())
            // Every candidate length is a whole number, so toInt drops nothing from the label.
            canvas.drawText("${barM.toInt()}m", barPx / 2 + bx, by - 7.dp.toPx(), createLabelPaint(this, 9.5, AppThemeColors.ink3.toArgb(), 24))
        }
    }
}

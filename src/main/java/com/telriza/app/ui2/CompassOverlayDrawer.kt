/*
 * Renders a survey plot from a shared list of survey points in one pass, back to front: grid,
 * polygon or line, selected segment, text labels, point markers, north arrow, scale bar. Screen
 * positions come from projectPoints, and lengths and area come from SurveyGeometry. Shapes go
 * through DrawScope while text and label backgrounds go through the native canvas underneath, so
 * both follow the same drawing order. Setting closed changes the polygon style and hides segment
 * and area labels, and a valid fromIndex/toIndex pair highlights one segment in place of the area
 * label.
 */
package com.telriza.app.ui2

import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import survey.SurveyGeometry
import survey.SurveyPoint

/**
 * Draws the measured points: grid, polygon, segment and area labels, point markers, north arrow and scale bar.
 */
internal class CompassOverlayDrawer(
    private val points: SnapshotStateList<SurveyPoint>,
    private val closed: Boolean,
    private val fromIndex: Int,
    private val toIndex: Int,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val density = scope.size
            val w = density.width
            val h = density.height
            val pad = 52.dp.toPx()
            val pts = projectPoints(points, w, h, pad)
            val n = points.size
            // A selection needs two distinct indices, both inside the projected list; for example,
            // fromIndex 2 with toIndex 2, or toIndex -1, draws no highlight and no distance pill.
            val sel = fromIndex >= 0 && fromIndex < pts.size && toIndex >= 0 && toIndex < pts.size && fromIndex != toIndex

            // grid
            val gridLine = CompassColors.tickColor()
            // Draws seven evenly spaced lines each way, at sixths of the area inset by half the
            // padding; vertical lines run a little longer, to 0.4 pad from the edges.
            for (i in 0..6) {
                val y = pad * 0.5f + (h - pad) * i / 6f
                scope.drawLine(gridLine, Offset(pad * 0.5f, y), Offset(w - pad * 0.5f, y), strokeWidth = 0.8f.dp.toPx())
                val x = pad * 0.5f + (w - pad) * i / 6f
                scope.drawLine(gridLine, Offset(x, pad * 0.4f), Offset(x, h - pad * 0.4f), strokeWidth = 0.8f.dp.toPx())
            }

            // polygon
            val bounds = SurveyGeometry.coordinatePairs(points)
            val minE = bounds.minOfOrNull { it.first } ?: 0.0
            val maxE = bounds.maxOfOrNull { it.first } ?: 0.0
            val minN = bounds.minOfOrNull { it.second } ?: 0.0
            val maxN = bounds.maxOfOrNull { it.second } ?: 0.0
            // Both axes share the larger of the east and north extents, with a floor of 4 so a
            // single point or coincident points still give a finite scale; for example, 10 by 3
            // gives 10, and 1 by 1 gives 4.
            val spanE = maxOf(maxE - minE, maxN - minN, 4.0)
            // Pixels per metre that fit the span inside a full pad on each side; for example, w
            // 800, h 600, pad 52 px and span 10 give min(69.6, 49.6) = 49.6. Only the area label
            // and the scale bar use it here.
            val scale = minOf((w - pad * 2) / spanE, (h - pad * 2) / spanE)
            // The path always closes back to the first point; closed only changes the colour, the
            // fill alpha and the 6 dp on, 4 dp off dash.
            if (n >= 3) {
                val pathFill = Path().apply {
                    moveTo(pts[0].x, pts[0].y)
                    for (i in 1 until pts.size) lineTo(pts[i].x, pts[i].y)
                    close()
                }
                scope.drawPath(
                    pathFill,
                    color = (if (closed) CompassColors.fillColor() else CompassColors.strokeColor())
                        .copy(alpha = if (closed) 0.10f else 0.09f),
                )
                scope.drawPath(
                    pathFill,
                    color = if (closed) CompassColors.fillColor() else CompassColors.strokeColor(),
                    style = Stroke(
                        width = 2.2f.dp.toPx(),
                        pathEffect = if (closed) {
                            PathEffect.dashPathEffect(
                                floatArrayOf(6.dp.toPx(), 4.dp.toPx()),
                                0f,
                            )
                        } else {
                            null
                        },
                    ),
                )
            }
            // Two points get one solid line instead of a polygon, and a single point gets no line.
            if (n == 2) {
                scope.drawLine(CompassColors.accentColor(), pts[0], pts[1], strokeWidth = 2.4f.dp.toPx())
            }

            if (sel) {
                val a = pts[fromIndex]
                val b = pts[toIndex]
                scope.drawLine(CompassColors.accentColor(), a, b, strokeWidth = 3.4f.dp.toPx(), cap = StrokeCap.Round)
            }

            // native canvas for the text labels and their backgrounds
            val g = scope.drawContext.canvas.nativeCanvas

            // segment labels
            if (!closed) {
                // With three or more points the wrap-around edge from last to first is labelled
                // too; two points give one edge, one point none, and an empty list gives -1, which
                // is an empty range.
                val edges = if (n >= 3) n else n - 1
                val segPaint = createLabelPaint(scope, 10.5, CompassColors.textColor().toArgb(), 24)
                val segBg = Paint().apply {
                    isAntiAlias = true
                    color = Color.WHITE
                    style = Paint.Style.FILL
                }
                val segBorder = Paint().apply {
                    isAntiAlias = true
                    color = CompassColors.lineColor().toArgb()
                    style = Paint.Style.STROKE
                    strokeWidth = 0.8f.dp.toPx()
                }
                for (i in 0 until edges) {
                    val a = pts[i]
                    val b = pts[(i + 1) % n]
                    val mx = (a.x + b.x) / 2
                    val my = (a.y + b.y) / 2
                    // The length comes from the survey points, not the projected pixels, so the
                    // label shows the real distance to one decimal.
                    val len0 = SurveyGeometry.segment(points[i], points[(i + 1) % n]).distance
                    // The fill and then the border of a 44 by 18 dp box are drawn before the text,
                    // so the text lands on top.
                    g.drawRoundRect(
                        mx - 22.dp.toPx(),
                        my - 9.dp.toPx(),
                        mx + 22.dp.toPx(),
                        my + 9.dp.toPx(),
                        5.dp.toPx(),
                        5.dp.toPx(),
                        segBg,
                    )
                    g.drawRoundRect(
                        mx - 22.dp.toPx(),
                        my - 9.dp.toPx(),
                        mx + 22.dp.toPx(),
                        my + 9.dp.toPx(),
                        5.dp.toPx(),
                        5.dp.toPx(),
                        segBorder,
                    )
                    g.drawText("${formatDecimal(len0, 1)}m", mx, my + 3.5f.dp.toPx(), segPaint)
                }
            }

            // 选中段标签
            if (sel) {
                val a = pts[fromIndex]
                val b = pts[toIndex]
                val mx = (a.x + b.x) / 2
                val my = (a.y + b.y) / 2
                // The pill is 92 by 34 dp and sits mostly above the midpoint, with the distance to
                // two decimals over the absolute height difference.
                val seg = SurveyGeometry.segment(points[fromIndex], points[toIndex])
                val selPill = Paint().apply {
                    isAntiAlias = true
                    color = CompassColors.accentColor().toArgb()
                }
                g.drawRoundRect(
                    mx - 46.dp.toPx(),
                    my - 24.dp.toPx(),
                    mx + 46.dp.toPx(),
                    my + 10.dp.toPx(),
                    8.dp.toPx(),
                    8.dp.toPx(),
                    selPill,
                )
                g.drawText("${formatDecimal(seg.distance, 2)}m", mx, my - 9.dp.toPx(), createLabelPaint(scope, 11.0, Color.WHITE, 24))
                g.drawText(
                    "Δh ${formatDecimal(abs(seg.heightDiff), 2)}m",
                    mx,
                    my + 5.dp.toPx(),
                    createLabelPaint(scope, 9.5, Color.argb(220, 255, 255, 255), 16),
                )
            } else if (n >= 3 && !closed) {
                // Maps the mean coordinate, relative to the bounding-box centre, through scale
                // about the view centre with north up; for example, a mean 1 m east of centre at
                // scale 49.6 lands 49.6 px right of w/2.
                val cx = (bounds.map { it.first }.average() - (minE + maxE) / 2.0) * scale + w / 2f
                val cy = h / 2f - (bounds.map { it.second }.average() - (minN + maxN) / 2.0) * scale
                g.drawText(formatDecimal(SurveyGeometry.area(points), 1), cx.toFloat(), cy.toFloat() - 2.dp.toPx(), createLabelPaint(scope, 17.0, CompassColors.strokeColor().toArgb(), 24))
                g.drawText("m² 面积", cx.toFloat(), cy.toFloat() + 13.dp.toPx(), createLabelPaint(scope, 10.0, CompassColors.hintColor().toArgb(), 8))
            }

            // dots & index
            val idxPaint = createLabelPaint(scope, 10.0, Color.WHITE, 24)
            // Markers come after all lines and labels so they stay on top. Points whose source is
            // "导入" use the accent fill like selected ones, and the index is 1-based.
            pts.forEachIndexed { i, pt ->
                val isSel = i == fromIndex || i == toIndex
                val base = points[i]
                val imported = base.source == "导入"
                // Selected endpoints grow from 8.5 to 10 dp and also get a 13 dp ring.
                val r = if (isSel) 10f else 8.5f
                scope.drawCircle(M0.D_2.c, r.dp.toPx() + 1.2f.dp.toPx(), pt)
                scope.drawCircle(
                    if (isSel) CompassColors.accentColor() else {
                        if (imported) CompassColors.accentColor() else CompassColors.northColor()
                    },
                    r.dp.toPx(),
                    pt,
                )
                if (isSel) {
                    scope.drawCircle(
                        CompassColors.accentColor(),
                        13.dp.toPx(),
                        pt,
                        style = Stroke(width = 1.6f.dp.toPx()),
                    )
                }
                g.drawText((i + 1).toString(), pt.x, pt.y + 3.5f.dp.toPx(), idxPaint)
            }

            // compass rose
            val cx = w - 30.dp.toPx()
            val cy = 34.dp.toPx()
            scope.drawCircle(M0.D_2.c, 15.dp.toPx(), Offset(cx, cy))
            scope.drawCircle(CompassColors.lineColor(), 15.dp.toPx(), Offset(cx, cy), style = Stroke(width = 1.dp.toPx()))
            scope.drawPath(
                Path().apply {
                    moveTo(cx, cy - 11.dp.toPx())
                    lineTo(cx + 4.dp.toPx(), cy + 2.dp.toPx())
                    lineTo(cx, cy - 1.dp.toPx())
                    lineTo(cx - 4.dp.toPx(), cy + 2.dp.toPx())
                    close()
                },
                color = CompassColors.northColor(),
            )
            scope.drawPath(
                Path().apply {
                    moveTo(cx, cy + 11.dp.toPx())
                    lineTo(cx + 4.dp.toPx(), cy - 2.dp.toPx())
                    lineTo(cx, cy + 1.dp.toPx())
                    lineTo(cx - 4.dp.toPx(), cy - 2.dp.toPx())
                    close()
                },
                color = CompassColors.southColor(),
            )
            g.drawText("N", cx, cy - 17.dp.toPx(), createLabelPaint(scope, 9.0, CompassColors.textColor().toArgb(), 24))

            // scale bar
            val niceSteps = listOf(1.0, 2.0, 5.0, 10.0, 20.0, 50.0, 100.0)
            // Picks the step nearest 35% of the span; for example, span 12 targets 4.2 and picks 5
            // (0.8 off, against 2.2 for 2), so the bar is 5 × scale px. Spans above about 214
            // always pick 100.
            val targetStep = spanE * 0.35
            val nice = niceSteps.minByOrNull { abs(it - targetStep) } ?: 1.0
            val barPx = (nice * scale).toFloat()
            val bx = 22.dp.toPx()
            val by = h - 22.dp.toPx()
            scope.drawLine(CompassColors.hintColor(), Offset(bx, by), Offset(bx + barPx, by), strokeWidth = 2.dp.toPx())
            scope.drawLine(CompassColors.hintColor(), Offset(bx, by - 4.dp.toPx()), Offset(bx, by + 4.dp.toPx()), strokeWidth = 2.dp.toPx())
            scope.drawLine(CompassColors.hintColor(), Offset(bx + barPx, by - 4.dp.toPx()), Offset(bx + barPx, by + 4.dp.toPx()), strokeWidth = 2.dp.toPx())
            g.drawText("${nice.toInt()}m", bx + barPx / 2, by - 7.dp.toPx(), createLabelPaint(scope, 9.5, CompassColors.hintColor().toArgb(), 24))
        }
    }
}

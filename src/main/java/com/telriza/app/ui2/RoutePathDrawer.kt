/*
 * Draws a route of draft points fitted to the canvas: a faint filled polygon when there are three
 * or more points, red segments between neighbours, a thicker segment joining startIndex and
 * endIndex, then ringed dots labelled P1, P2 and so on. An index outside the point list skips the
 * highlight.
 */
package com.telriza.app.ui2

import android.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 路径层:至少 3 个顶点时画半透明填充,再画路径线、startIndex–endIndex 连线和带 P 序号的顶点圆点(这两点高亮)。 */
private class RoutePathDrawer(
    private val points: List<DraftPoint>,
    private val inset: Float,
    private val startIndex: Int,
    private val endIndex: Int,
    private val density: Density,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) { drawScope.run {
        if (points.isEmpty()) return
        val pts = toCanvasPoints(points, size.width, size.height, inset)
        if (pts.size >= 3) {
            val poly = Path().apply {
                moveTo(pts[0].x, pts[0].y)
                for (pt in pts.drop(1)) lineTo(pt.x, pt.y)
                close()
            }
            drawPath(poly, AppColors.red.copy(alpha = 0.08f))
        }
        // 不足 3 个点时不画首尾闭合线
        for (i in pts.indices) {
            val j = (i + 1) % pts.size
            // With two points, i=0 draws P1→P2, then i=1 wraps to j=0 and stops; with three
            // points, the third pass draws P3→P1.
            if (j == 0 && pts.size < 3) break
            drawLine(AppColors.red.copy(alpha = 0.75f), pts[i], pts[j], strokeWidth = 2.dp.toPx())
        }
        if (startIndex in pts.indices && endIndex in pts.indices) {
            drawLine(AppColors.fillRed, pts[startIndex], pts[endIndex], strokeWidth = 3.dp.toPx())
        }
        val labelPaint = Paint().apply {
            isAntiAlias = true
            // The text size comes from density, so 12sp follows the font scale.
            textSize = with(this@RoutePathDrawer.density) { 12.sp.toPx() }
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            color = AppColors.inkColor.toArgb()
        }
        pts.forEachIndexed { index, p ->
            val special = index == startIndex || index == endIndex
            // A CBG disc 2dp wider sits under each dot as a ring; the start and end dots are
            // larger and use fillRed.
            drawCircle(CBG, (if (special) 9 else 7).dp.toPx(), p)
            drawCircle(if (special) AppColors.fillRed else AppColors.red, (if (special) 7 else 5).dp.toPx(), p)
            // The label is centred 10dp above the point.
            drawContext.canvas.nativeCanvas.drawText(
                "P${index + 1}", p.x, p.y - 10.dp.toPx(), labelPaint,
            )
        }
    } }
}

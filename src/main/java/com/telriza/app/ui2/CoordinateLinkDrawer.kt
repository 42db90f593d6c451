/*
 * Draws a link diagram on a Compose canvas: a gauge face, a dashed line between two points held in
 * state, a status icon at each end, and a bold tag beside each. Geometry lives in a 280-unit model
 * square that is scaled by t and centered. Both points are read on every call, so changing either
 * state moves the line on the next redraw.
 */
package com.telriza.app.ui2

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 坐标点与方位点的连线图：表盘、虚线连线、两端标记及文字。 */
class CoordinateLinkDrawer(
    val startLabel: String,
    val endLabel: String,
    val startPoint: MutableState<Offset>,
    val endPoint: MutableState<Offset>,
    val labelOffset: Float,
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        val drawScope = o as DrawScope

        val size = drawScope.size.width
        // t is the smaller of the width and 300 dp in px, divided by 280. For example, a
        // smaller value of 140 gives t = 0.5 and a 140 px square.
        val t = minOf(size, with(drawScope) { 300.dp.toPx() }) / 280f
        val dwgW = 280f * t
        val dwgH = dwgW
        val wx0 = (drawScope.size.width - dwgW) / 2f
        val wy0 = (drawScope.size.height - dwgH) / 2f
        val ocean = AppColors.red

        DiagramsKt.drawGaugeFace(drawScope, wx0, wy0, t, 60f)

        val sp = startPoint.value
        // Model point (0, 0) maps to (wx0 + 30t, wy0 + 90t). The extra 60 in y matches the 60
        // passed to the gauge face.
        val spOff = Offset(
            wx0 + (sp.x + 30f) * t,
            wy0 + (sp.y + 30f + 60f) * t
        )

        val ep = endPoint.value
        val epOff = Offset(
            wx0 + (ep.x + 30f) * t,
            wy0 + (ep.y + 30f + 60f) * t
        )

        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 3f), 0f)
        drawScope.drawLine(
            color = ocean,
            start = spOff,
            end = epOff,
            strokeWidth = 2f,
            pathEffect = pathEffect,
        )

        DiagramsKt.drawStatusIcon(drawScope, ocean, t, labelOffset, spOff, startLabel)
        DiagramsKt.drawStatusIcon(drawScope, ocean, t, labelOffset, epOff, endLabel)

        val textPaint = Paint().apply {
            isAntiAlias = true
            textSize = with(drawScope) { 13.sp.toPx() }
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            color = ocean.toArgb()
        }
        val native = drawScope.drawContext.canvas.nativeCanvas
        native.drawText("坐标点", spOff.x + 25f * t + 28f, spOff.y + 5f, textPaint)
        // The start tag sits 25t + 28 px right of its point and the end tag the same distance
        // left, so the two tags face away from the line.
        native.drawText("方位点", epOff.x - (25f * t + 28f), epOff.y + 5f, textPaint)

        return Unit
    }
}

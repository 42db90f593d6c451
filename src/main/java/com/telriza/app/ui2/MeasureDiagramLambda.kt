/*
 * One callable with two behaviours chosen by mode. In mode 0 the argument is a DrawScope, both
 * point states must hold Offsets and target is a name string or null; it draws the gauge face, a
 * dashed line between the two points and markers on each. In any other mode the argument is an Int
 * index, the first point holds the last normalized index, and target must be a MutableState that
 * is cleared together with the second point whenever the index changes.
 */
package com.telriza.app.ui2

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import indexing.IndexNormalizer
import kotlin.math.min

/**
 * mode 0:在表盘上画坐标点、目标点及两点间虚线;
 * 其他 mode:选中项变化时记录新值并清空另外两个状态.
 */
class MeasureDiagramLambda(
    val firstPoint: MutableState<Any?>,
    val secondPoint: MutableState<Any?>,
    val target: Any?,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val scope = arg as DrawScope
                // Scale factor: the smaller of the width in px and 300 dp in px, divided
                // by 280; with density 2, 300 dp is 600 px, so a 600 px canvas gives sc = 600 / 280.
                val sc = min(scope.size.width, with(scope) { 300.dp.toPx() }) / 280f
                val d = scope.size.width
                val span = 280f * sc
                // dx and dy centre the scaled 280-unit square in the canvas.
                val dx = (d - span) / 2f
                val dy = (scope.size.height - span) / 2f
                val red = Colors.getRed()
                drawGaugeFace(scope, dx, dy, sc, 60f)
                val first = firstPoint.value as Offset
                // Points are in gauge units, shifted by 30 on x and 90 on y (30 plus the 60 passed
                // to drawGaugeFace) before scaling and centring.
                val cxy1 = Offset((first.x + 30f) * sc + dx, (first.y + 30f + 60f) * sc + dy)
                val tgt = secondPoint.value as Offset
                val cxy2 = Offset((tgt.x + 30f) * sc + dx, (tgt.y + 30f + 60f) * sc + dy)
                scope.drawLine(red, cxy1, cxy2, 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f), 0f))
                val ringRadius = sc * 18f
                // The target's ring, white fill, outline and dot are drawn after the dashed line,
                // so they cover its end.
                scope.drawCircle(red.copy(alpha = 0.4f), ringRadius, cxy2, style = Stroke(width = sc * 1f))
                val white = Color.White
                val innerRadius = sc * 9f
                scope.drawCircle(white, innerRadius, cxy2)
                scope.drawCircle(red, innerRadius, cxy2, style = Stroke(width = sc * 2f))
                scope.drawCircle(red, sc * 5f, cxy2)
                // The coordinate point is drawn last, over the line and the target marker.
                scope.drawCircle(white, sc * 11f, cxy1)
                scope.drawCircle(red, sc * 10f, cxy1, style = Stroke(width = sc * 3f))
                scope.drawCircle(red, sc * 8f, cxy1)
                val measurePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                measurePaint.setTextSize(with(scope) { 13.sp.toPx() })
                measurePaint.textAlign = Paint.Align.CENTER
                measurePaint.setFakeBoldText(true)
                measurePaint.setColor(red.toArgb())
                val coordPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                coordPaint.setTextSize(with(scope) { 11.sp.toPx() })
                coordPaint.textAlign = Paint.Align.CENTER
                coordPaint.setColor(Colors.getMuted().toArgb())
                val nc = scope.drawContext.canvas.nativeCanvas
                val tname = target as String?
                if (tname != null) {
                    // The name is centred 14 px above the top of the target ring.
                    nc.drawText(tname, cxy2.x, cxy2.y - ringRadius - 14f, measurePaint)
                }
                // The label is centred 34 scaled units right of the coordinate point.
                nc.drawText("坐标点", sc * 34f + cxy1.x, cxy1.y - 2f, coordPaint)
            }
            else -> {
                val m2 = arg as Int
                val nv = IndexNormalizer.normalize(m2)
                val cur = firstPoint.value as Int?
                if (cur == null || nv != cur) {
                    firstPoint.value = nv
                    secondPoint.value = null
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<Any?>).value = null
                }
            }
        }
        return
    }
}

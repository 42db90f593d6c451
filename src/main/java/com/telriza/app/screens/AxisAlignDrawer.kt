/*
 * Draws the centre-circle axis guide: a 280-unit dial scaled to the canvas, a dashed line from an
 * anchor point to a target point, a marker ring at the anchor, a perpendicular guide from
 * drawAxisGuide, and text labels above the target. Anchor and target come from MeasureState when
 * it has them; otherwise a fixed dial point and a point set by compassHeading are used. Label
 * colours switch between success and warning on sportsNormAxisAligned.
 */
package com.telriza.app.screens

import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tables.DirectionUtils
import app.tables.PlateKind
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 中心圈里的轴线引导线与标注的画布绘制体。
 */
internal class AxisAlignDrawer(
    private val sportsNormAxisOffset: Double,
    private val compassHeading: Double,
    private val peakHorizontalDistance: Double?,
    private val peakAltitudeText: String?,
    private val sportsNormAxisAligned: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The dial is 280 units wide and fits the canvas width, capped at 300dp; e.g. 840px
            // wide with 300dp = 900px gives scale 3.
            val scale = min(size.width, 300.dp.toPx()) / 280f
            val width = size.width; val height = size.height
            // Centres the scaled 280-unit square; toCanvas then moves every point 60 units further
            // down.
            val left = (width - 280f * scale) / 2f; val top = (height - 280f * scale) / 2f
            // 把 280 单位的盘面坐标换算到画布坐标（纵向再下移 60）
            fun toCanvas(x: Float, y: Float) = Offset(left + x * scale, top + (y + 60f) * scale)
            // Drawn first so the line, marker and labels land on top of the dial.
            drawDialBackground(left, top, scale, 60f)
            val accent = AppPalette.accent()
            // MeasureState points get 30 units added on each axis; with no anchor, the fixed dial
            // point (140, 65.2) is used.
            val anchor = MeasureState.anchorPoint()?.let { toCanvas(it.first + 30f, it.second + 30f) }
                ?: toCanvas(110f + 30f, 35.2f + 30f)
            // With no target, it lies 58 units from that fixed point along compassHeading,
            // clockwise from straight up; heading 90 gives (198, 65.2) before scaling.
            val target = MeasureState.targetPoint()?.let { toCanvas(it.first + 30f, it.second + 30f) } ?: run {
                val radians = Math.toRadians(compassHeading)
                toCanvas((sin(radians) * 58.0).toFloat() + 110f + 30f, 35.2f - (cos(radians) * 58.0).toFloat() + 30f)
            }
            drawLine(
                accent, anchor, target, strokeWidth = 2f,
                pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f).asComposePathEffect()
            )
            // Three layers in this order make the marker: a white disc of radius 9, an accent ring
            // of radius 8, then a solid accent dot of radius 5.
            drawCircle(Color.White, 9f * scale, anchor)
            drawCircle(accent, 8f * scale, anchor, style = Stroke(2.6f * scale))
            drawCircle(accent, 5f * scale, anchor)
            val delta = target - anchor
            // The floor of 1 avoids dividing by zero when anchor and target coincide; normal is
            // then the zero vector.
            val length = delta.getDistance().coerceAtLeast(1f)
            // Unit vector at right angles to the anchor-to-target line, made by rotating delta a
            // quarter turn.
            val normal = Offset(-delta.y / length, delta.x / length)
            // Its return value is where drawAxisLabel places the summary text.
            val labelAnchor = drawAxisGuide(target, sportsNormAxisOffset, sportsNormAxisAligned, normal)
            val guideLabelPaint = Paint().apply {
                isAntiAlias = true; textSize = 13.sp.toPx(); textAlign = Paint.Align.CENTER; isFakeBoldText = true
                color = (if (sportsNormAxisAligned) AppPalette.success() else AppPalette.warning()).toArgb()
            }
            // The altitude label sits 62 raw pixels above the target; this offset is not
            // multiplied by scale.
            peakAltitudeText?.let { label ->
                drawContext.canvas.nativeCanvas.drawText(label, target.x, target.y - 62f, guideLabelPaint)
            }
            peakHorizontalDistance?.let { distance ->
                val exactDistanceLabelPaint = Paint(guideLabelPaint).apply {
                    textSize = 10.sp.toPx()
                    isFakeBoldText = false
                }
                drawContext.canvas.nativeCanvas.drawText(
                    DirectionUtils.format(PlateKind.DI, distance),
                    target.x,
                    target.y - 44f,
                    exactDistanceLabelPaint,
                )
            }
            // The offset is divided by 100 and shown as metres with two decimals, sign dropped;
            // -250 reads 2.50.
            val alignSummary = if (sportsNormAxisAligned) "✓ 已对上轴线" else "离轴线还有 ${"%.2f".format(abs(sportsNormAxisOffset) / 100.0)} 米"
            drawAxisLabel(
                target,
                labelAnchor,
                alignSummary,
                (if (sportsNormAxisAligned) AppPalette.success() else AppPalette.warning()).toArgb(),
            )
        }
    }
}

/*
 * Draws a two-base alignment gauge into a Compose DrawScope, so an instance can be used wherever a
 * draw lambda is expected. All inputs are fixed at construction and invoke only reads them. It
 * centers a scaled house outline, joins two dots with a dashed red axis, and marks the collected
 * base with a red dot and the target with a heading marker. It then writes both labels and a
 * status text in the ok or warn color.
 */
package com.telriza.app.screens

import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.min

class OffsetGaugeDrawer(
    private val vertical: Boolean,
    // Label of the collected base; compared with selectedLabel to decide whether it sits on the
    // top dot. targetLabel / selectedLabel name the other base.
    private val label: String,
    private val selectedLabel: String,
    private val targetLabel: String,
    private val offsetCm: Double,
    private val aligned: Boolean,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        val cx = width / 2f
        val cy = height / 2f
        // With vertical set, the dots sit on the center row at 10% and 90% of the width; otherwise
        // they sit on the center column at 10% and 90% of the height.
        val top = if (vertical) Offset(width * 0.10f, cy) else Offset(cx, height * 0.10f)
        val bottom = if (vertical) Offset(width * 0.90f, cy) else Offset(cx, height * 0.90f)
        // The collected base goes on the top dot when its label matches, else on the bottom dot.
        val isTopSelected = label == selectedLabel
        val selectedPoint = if (isTopSelected) top else bottom
        val targetPoint = if (isTopSelected) bottom else top
        val targetName = if (isTopSelected) targetLabel else selectedLabel

        // Fits a 280-unit drawing into 58% of the shorter side and centers it: at 560×400, scale ≈
        // 0.83 and the drawing spans about 232 px, so dx = 164 and dy = 84.
        val scale = min(width, height) / 280f * 0.58f
        val dx = (width - 280f * scale) / 2f
        val dy = (height - 280f * scale) / 2f
        drawHouseOutline(scope, dx, dy, scale, 6.6f)
        scope.drawLine(
            AppPalette.red,
            start = top,
            end = bottom,
            strokeWidth = 2f,
            pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f).asComposePathEffect(),
        )
        scope.drawCircle(AppPalette.red, 9f, selectedPoint)
        // Unit direction of the axis line.
        val roverEdge = if (vertical) Offset(0f, 1f) else Offset(1f, 0f)
        val target = drawHeadingMarker(scope, targetPoint, offsetCm, aligned, roverEdge)
        val textPaint = Paint().apply {
            isAntiAlias = true
            textSize = with(scope) { 13.sp.toPx() }
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            color = AppPalette.red.toArgb()
        }
        // Baselines are offset from the dot because text is drawn above its baseline: 22 px above
        // in the vertical layout, 18 px above for the top dot, and 30 px below for the bottom dot.
        val selectedY = when {
            vertical -> selectedPoint.y - 22f
            selectedPoint.y < cy -> selectedPoint.y - 18f
            else -> selectedPoint.y + 30f
        }
        scope.drawContext.canvas.nativeCanvas.drawText(
            "$label(已采)",
            selectedPoint.x,
            selectedY,
            textPaint,
        )
        textPaint.color = if (aligned) AppPalette.stateOk.toArgb() else AppPalette.stateWarn.toArgb()
        // The target name goes 50 px below when it is on the lower dot of the horizontal layout,
        // and 44 px above otherwise.
        scope.drawContext.canvas.nativeCanvas.drawText(
            "$targetName 目标",
            targetPoint.x,
            if (!vertical && !(targetPoint.y < cy)) targetPoint.y + 50f else targetPoint.y - 44f,
            textPaint,
        )
        // Distance left to the axis, shown in the ok/warn color.
        val statusText = if (aligned) "✓ 已对上轴线" else "离轴线还有 ${"%.2f".format(abs(offsetCm) / 100.0)} 米"
        // The offset is shown unsigned and in meters, so offsetCm = -123 reads 1.23 米.
        drawLabel(
            scope,
            targetPoint,
            target,
            statusText,
            if (aligned) AppPalette.stateOk.toArgb() else AppPalette.stateWarn.toArgb(),
        )
    }
}

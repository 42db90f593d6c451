/*
 * Draws a compass-style gauge into a DrawScope. Each layer paints over the previous one in call
 * order: background, edge, sector, reference needle, direction needle, centre dot. The sector and
 * the direction needle both use sweep, so the needle tip lines up with the sector's far edge.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

/**
 * 罗盘环：径向渐变底 + 细描边 + 从正上方起按 sweep 角度画的扇区
 * + 一根竖直参照针 + 一根按 sweep 旋转的方向针 + 居中小圆点。
 */
class RingGaugeCanvas(private val sweep: Double) : (DrawScope) -> Unit {
    override fun invoke(g: DrawScope) = with(g) {
        val c = Offset(size.width / 2f, size.height / 2f)
        // The radius comes from the shorter side, so the ring fits inside a non-square canvas.
        val rr = size.minDimension / 2f
        // 径向渐变底色。
        drawCircle(Brush.radialGradient(listOf(AppColors.cmpTop, AppColors.cmpBot), c, rr), radius = rr, center = c)
        // 外沿细描边。
        drawCircle(AppColors.cmpEdge, radius = rr, center = c, style = Stroke(width = 1f.dp.toPx()))
        // 半透明扇区：从正上方（-90°）起扫 sweep 度。
        val arcR = rr - 6f.dp.toPx()
        // Compose measures angles clockwise from three o'clock, so -90 is twelve o'clock. A sweep
        // of 90 fills the top-right quarter.
        drawArc(color = AppPalette.red.copy(alpha = 0.16f), startAngle = -90f, sweepAngle = sweep.toFloat(), useCenter = true,
            topLeft = Offset(c.x - arcR, c.y - arcR), size = Size(arcR*2, arcR*2))
        // 竖直参照针。
        val needLen = 30f.dp.toPx()
        // The thin reference needle always points up, marking where the sweep starts.
        drawLine(AppPalette.ink3, c, Offset(c.x, c.y - needLen), strokeWidth = 2f.dp.toPx(), cap = StrokeCap.Round)
        // 方向针：竖画后绕中心旋转 sweep 度。
        withTransform({ rotate(sweep.toFloat(), c) }) {
            // Positive rotation is clockwise. At a sweep of 90, this needle points to three
            // o'clock, at the end of the sector.
            drawLine(AppPalette.red, c, Offset(c.x, c.y - needLen), strokeWidth = 6f.dp.toPx(), cap = StrokeCap.Round)
        }
        // 居中小圆点。
        drawCircle(AppPalette.ink, radius = 3.5f.dp.toPx(), center = c)
    }
}

/*
 * Draws a round gauge into a DrawScope by painting layers from bottom to top, so the needle and
 * the centre dot cover what came before. The disc fills the smaller side, and sweepAngle drives
 * both the tinted wedge and the needle, so their edges line up at the same bearing.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp

/**
 * 仪表盘:径向渐变底盘 + 细边框 + 半透明红色扇形 + 朝上的细线 + 按 sweepAngle 旋转的红色指针 + 居中黑点。
 */
internal class GaugeDrawer(val sweepAngle: Double) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The radius is half the smaller side, so a 200×120 canvas gives r=60 and the disc
            // stays inside the canvas.
            val r = size.minDimension / 2f
            // 底盘:径向渐变
            drawCircle(
                brush = Brush.radialGradient(
                    listOf(Color(LuopanColors.getCmpTop().toULong()), Color(LuopanColors.getCmpBot().toULong())),
                    center = center,
                    radius = r
                ),
                radius = r,
                center = center
            )
            drawCircle(color = Color(LuopanColors.getCmpEdge().toULong()), radius = r, center = center, style = Stroke(width = 1.dp.toPx()))
            // 扇形:比底盘内缩 6dp,从正上方起扫 sweepAngle 度
            val wedgeR = r - 6.dp.toPx()
            // startAngle -90 is twelve o'clock and a positive sweep runs clockwise, so sweepAngle
            // 90 fills the top-right quarter; negative values sweep the other way.
            drawArc(
                color = AppColors.red.copy(alpha = 0.16f),
                startAngle = (-90f),
                sweepAngle = sweepAngle.toFloat(),
                useCenter = true,
                topLeft = Offset(center.x - wedgeR, center.y - wedgeR),
                size = Size(wedgeR * 2, wedgeR * 2),
                style = Fill
            )
            // The needle length is a fixed 30dp, independent of r.
            val needleLen = 30.dp.toPx()
            // 朝正上方的固定细线
            drawLine(
                color = AppColors.ink3,
                start = center,
                end = Offset(center.x, center.y - needleLen),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
            // 指针:绕中心旋转 sweepAngle 度
            rotate(sweepAngle.toFloat(), center) {
                // rotate turns clockwise for positive degrees, matching the wedge, so at 90 the
                // needle points to three o'clock over the grey reference line.
                drawLine(
                    color = AppColors.red,
                    start = center,
                    end = Offset(center.x, center.y - needleLen),
                    strokeWidth = 6.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
            drawCircle(AppColors.ink, radius = 3.5.dp.toPx(), center = center)  // centerdot 黑点
        }
    }
}

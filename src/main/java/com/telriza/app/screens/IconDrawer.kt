/*
 * Draws one of two icons into any DrawScope, picked by the kind number. Kind 0 builds a two-lobed
 * filled shape on a rounded base from a 24-unit design grid scaled to the canvas. It overlays an
 * upward arrow stroked in a fixed near-white. Every other kind draws a dashed rounded-rectangle
 * outline over the whole drawing area.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import android.graphics.DashPathEffect

internal class IconDrawer(private val color: Color, private val kind: Int) : (DrawScope) -> Unit {

    override operator fun invoke(drawScope: DrawScope) {
        when (kind) {
            0 -> {
                // Maps the 24-unit grid onto the shorter side. For example, a 48px square gives u
                // = 2, so gf(9f, 13.5f, 4.2f) draws a circle centred at (18, 27) with radius
                // 8.4px.
                val u = drawScope.size.minDimension / 24f
                fun gf(x: Float, y: Float, r: Float, c: Color = color) =
                    drawScope.drawCircle(color = c, radius = r * u,
                        center = Offset(x * u, y * u))
                fun rr(x: Float, y: Float, w: Float, h: Float) = drawScope.drawRoundRect(
                    color = color,
                    topLeft = Offset(x * u, y * u), size = Size(w * u, h * u),
                    cornerRadius = CornerRadius(2.5f * u, 2.5f * u))
        gf(9f, 13.5f, 4.2f)              // 左瓣
        gf(14.5f, 12.5f, 5.6f)           // 右瓣(略大,朝上)
        rr(6f, 13f, 11.5f, 5f)
        // 向上箭头
        val st = Stroke(width = 1.8f * u, cap = StrokeCap.Round, join = StrokeJoin.Round)
        val sail = androidx.compose.ui.graphics.Path().apply {
            moveTo(12f * u, 17f * u); lineTo(12f * u, 11f * u)
            // A second moveTo starts a separate subpath, so the chevron
            // (9.5,13.2)→(12,10.7)→(14.5,13.2) is not joined to the shaft.
            moveTo(9.5f * u, 13.2f * u); lineTo(12f * u, 10.7f * u); lineTo(14.5f * u, 13.2f * u)
        }
        // The arrow ignores the color parameter so it contrasts with the filled shape beneath it.
        drawScope.drawPath(sail, Color(0xFFFFFDF8), style = st)
            }
            else -> { // 虚线圆角边框
                val r = with(drawScope) { 12.dp.toPx() }
                // The dash intervals are raw pixels (8 on, 6 off), not dp, so dash length does not
                // scale with screen density.
                val stroke = Stroke(width = with(drawScope) { 1.dp.toPx() }, pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f).toComposePathEffect())
                // No topLeft or size is given, so the border spans the full DrawScope size.
                drawScope.drawRoundRect(color = color, cornerRadius = CornerRadius(r, r), style = stroke)
            }
        }
    }
}

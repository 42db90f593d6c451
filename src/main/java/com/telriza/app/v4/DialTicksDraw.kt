/*
 * Draws in a fixed order so later shapes sit on top: grid first, then the centre circles, then the
 * red marker. compact widens the grid step and makes every circle radius a quarter smaller
 * (6/18/36 instead of 8/24/48). All sizes are raw pixels, not dp.
 */
package com.telriza.app.v4

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.telriza.app.screens.AppPalette

/** 背景网格线 + 中心三层同心圆；非紧凑模式再画一条红色虚线及端点圆。 */
class DialTicksDraw(val color: Color, val compact: Boolean) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Lines start at 0 and stop before the edge. With step 24, a 100 px wide canvas gets
        // vertical lines at x = 0, 24, 48, 72 and 96; with the compact step of 80 it gets only x =
        // 0 and 80.
        val step = if (compact) 80f else 24f
        var x = 0f
        while (x < drawScope.size.width) {
            drawScope.drawLine(
                color = AppPalette.hair,
                start = Offset(x, 0f),
                end = Offset(x, drawScope.size.height),
                strokeWidth = 0.5f,
            )
            x += step
        }
        var y = 0f
        while (y < drawScope.size.height) {
            drawScope.drawLine(
                color = AppPalette.hair,
                start = Offset(0f, y),
                end = Offset(drawScope.size.width, y),
                strokeWidth = 0.5f,
            )
            y += step
        }
        // Centre of the draw area; every circle and the marker's end point use it.
        val cx = drawScope.size.width / 2f
        val cy = drawScope.size.height / 2f
        // A filled dot, then two stroked rings whose alpha fades outward (0.5, then 0.3).
        drawScope.drawCircle(
            color = color.copy(alpha = 0.9f),
            radius = if (compact) 6f else 8f,
            center = Offset(cx, cy),
        )
        drawScope.drawCircle(
            color = color.copy(alpha = 0.5f),
            radius = if (compact) 18f else 24f,
            center = Offset(cx, cy),
            style = Stroke(width = 1.5f),
        )
        drawScope.drawCircle(
            color = color.copy(alpha = 0.3f),
            radius = if (compact) 36f else 48f,
            center = Offset(cx, cy),
            style = Stroke(width = 1f),
        )
        if (!compact) {
            // The offset is a fraction of the canvas size, so it scales with it. On a 300×200
            // canvas the start sits 18 px left of and 8 px below the centre.
            val start = Offset(cx - drawScope.size.width * 0.06f, cy + drawScope.size.height * 0.04f)
            // Dash pattern is 4 px on and 2 px off from phase 0; the Android path effect is
            // wrapped for Compose.
            drawScope.drawLine(
                color = AppPalette.red,
                start = start,
                end = Offset(cx, cy),
                strokeWidth = 1.5f,
                pathEffect = DashPathEffect(floatArrayOf(4f, 2f), 0f).toComposePathEffect(),
            )
            // Drawn after the line so the dot covers the dashed line's start.
            drawScope.drawCircle(
                color = AppPalette.red.copy(alpha = 0.85f),
                radius = 7f,
                center = start,
            )
        }
    }
}

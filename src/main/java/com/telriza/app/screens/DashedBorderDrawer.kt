/*
 * Draws a dashed outline of a rounded rectangle over the whole drawing area. Because the class is
 * a (DrawScope) -> Unit, an instance can be passed anywhere a draw lambda is expected.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

/** 虚线圆角边框绘制 */
private class DashedBorderDrawer(
    val sizeDp: Float,
    val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with (scope) {
            // The dp-to-pixel conversion runs on every draw, using the scope's current density.
            // The same value is used for both corner radii, so the corners are circular.
            val size = sizeDp.dp.toPx()
            // No size is passed, so the rectangle covers the full scope. The dash intervals are
            // raw pixels (8 drawn, 6 gap), unlike the 1dp width.
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(size, size),
                style = Stroke(
                    width = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(8f, 6f)
                    )
                )
            )
        }
    }
}

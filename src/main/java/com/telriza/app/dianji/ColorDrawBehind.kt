/*
 * Draws a solid bar in the given colour along the left edge of the drawing area, as tall as the
 * area.
 */
package com.telriza.app.dianji

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * drawBehind 绘制：左侧一条宽 3（Int.toDp 的数值）、与内容等高的色条。
 */
class ColorDrawBehind(val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Without a topLeft argument, the rectangle starts at the origin, which keeps the bar
            // on the left edge.
            drawRect(
                color = color,
                size = Size(3.toDp().value, size.height),
            )
        }
    }

}

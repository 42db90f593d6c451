/*
 * Draws the imprint near the bottom-right of the canvas, with its radius set to 42% of the shorter
 * side, and passes size through unchanged.
 */
package com.telriza.app.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Canvas 绘制内容：按画布尺寸在右下方调用 drawLuojingImprint，size 原样传入。 */
class CanvasDrawAction(val size: Float) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        HomeScreenUi.drawLuojingImprint(canvas, 0.92f * canvas.size.width, 0.94f * canvas.size.height, 0.42f * canvas.size.minDimension, Color(0xFFB8481D), size)
    }
}

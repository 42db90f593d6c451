/*
 * Draws one vertical red tick centred horizontally on the canvas.
 */
package com.telriza.app.camera

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TickMarkDraw(
    private val width: Float,
    private val height: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val midXIdx = width / 2f
        val labelAreaH = with(drawScope) { LabelAreaHeight.toPx() }
        // For width 200, height 300 and a 20 px label area, midX is 100 and dialY is 120, so the
        // tick runs from y 40.5 to 197.
        val dialY = labelAreaH + midXIdx
        val tickH = height * 0.135f
        drawScope.drawLine(
            color = Red,
            start = Offset(midXIdx, tickH),
            end = Offset(midXIdx, 0.17f * midXIdx + (height - dialY)),
            strokeWidth = 3f,
        )
    }
}

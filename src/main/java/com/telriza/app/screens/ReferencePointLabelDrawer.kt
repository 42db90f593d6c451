/*
 * Draws a house outline with two red markers, a dashed line between them and two fixed labels.
 * Everything is placed in a 280-unit square that is scaled to the canvas and centred. Marker
 * positions are read from the two Offset states on every draw.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ReferencePointLabelDrawer(
    private val firstLabel: String,
    private val secondLabel: String,
    private val startPointState: MutableState<Offset>,
    private val endPointState: MutableState<Offset>,
    private val textOffset: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val padding = 30f
        val halfUnit = 25f
        val gap = 28f
        // Scale fits the 280-unit square to the canvas width, capped at 300dp. For a 560px-wide,
        // 800px-tall canvas where 300dp is larger, scale is 2, offsetX is 0 and offsetY is (800 -
        // 560) / 2 = 120.
        val scale = minOf(drawScope.size.width, with(drawScope) { 300.dp.toPx() }) / 280f
        val offsetX = (drawScope.size.width - 280f * scale) / 2f
        val offsetY = (drawScope.size.height - 280f * scale) / 2f
        val textOff = textOffset
        val color = ThemeColors.red
        drawHouseOutline(drawScope, offsetX, offsetY, scale, 60f)
        // Each point is shifted by the 30-unit padding, plus the same 60 passed to
        // drawHouseOutline vertically, before scaling.
        val start = Offset(offsetX + (startPointState.value.x + padding) * scale, offsetY + (startPointState.value.y + padding + 60f) * scale)
        val end = Offset(offsetX + (endPointState.value.x + padding) * scale, offsetY + (endPointState.value.y + padding + 60f) * scale)
        drawScope.drawLine(color, start, end, 2f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 3f)))
        drawStatusIcon(drawScope, color, scale, textOff, start, firstLabel)
        drawStatusIcon(drawScope, color, scale, textOff, end, secondLabel)
        val paint = android.graphics.Paint().apply {
            isAntiAlias = true
            textSize = with(drawScope) { 13.sp.toPx() }
            textAlign = android.graphics.Paint.Align.CENTER
            isFakeBoldText = true
            this.color = color.toArgb()
        }
        // The first label sits right of its marker and the second left, each scale × 25 + 28 px
        // from the centre and 5px lower.
        drawScope.drawContext.canvas.nativeCanvas.drawText("坐标点", start.x + scale * halfUnit + gap, start.y + 5f, paint)
        drawScope.drawContext.canvas.nativeCanvas.drawText("方位点", end.x - (scale * halfUnit + gap), end.y + 5f, paint)
    }
}

/*
 * A draw callback that outlines the whole DrawScope area with a dashed rounded rectangle in the
 * given color.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class DashedOutlineDraw(
    private val strokeWidthDp: Dp,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // strokeWidthDp is converted to pixels and used only as the corner radius; for example,
        // 4.dp at density 2 gives 8px corners.
        val stroke = with(drawScope) { strokeWidthDp.toPx() }
        // The line itself is always 1dp wide, dashed as 8px on and 6px off from phase 0, whatever
        // strokeWidthDp is.
        drawScope.drawRoundRect(
            color = color,
            topLeft = Offset.Zero,
            cornerRadius = CornerRadius(stroke, stroke),
            style = Stroke(
                width = with(drawScope) { 1.dp.toPx() },
                pathEffect =
                    android.graphics.DashPathEffect(
                        floatArrayOf(8f, 6f),
                        0f,
                    ).toComposePathEffect(),
            ),
        )
    }
}

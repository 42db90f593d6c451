/*
 * Draw-behind callback that strokes a dashed rounded rectangle around the whole draw area,
 * converting the Dp inputs to pixels with the scope's density.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedLineDrawBehind(
    val strokeWidth: Dp,
    val topOffset: Dp,
    val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val sw = with(scope) { strokeWidth.toPx() }
        // Corner radius is capped at half of the smaller side.
        val radius = with(scope) { topOffset.toPx() }.coerceAtMost(scope.size.minDimension / 2f)
        // Dash and gap scale with the stroke. For example, a 2px stroke gives 8px dashes with 6px
        // gaps, and a 40px topOffset on a 60×100 area gives a radius of min(40, 30) = 30.
        val dash = sw * 4f
        val gap = sw * 3f
        val effect = PathEffect.dashPathEffect(floatArrayOf(dash, gap), 0f)
        scope.drawRoundRect(
            color,
            cornerRadius = CornerRadius(radius, radius),
            style = Stroke(sw, pathEffect = effect)
        )
    }
}

/*
 * Strokes a dashed round-rect outline across the whole draw area.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws a dashed rounded-rect outline; the corner radius is capped at half the measured size. */
internal class DashCircleDrawer(
    private val dashSize: Float,
    private val inset: Float,
    private val color: Long,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        p1 as DrawScope
        // d is both the stroke width and the dash unit: dashes are 4d long with 3d gaps, so d = 2
        // gives 8 on and 6 off.
        val d = p1.c0(dashSize)
        val r = P4.h_2.w(p1.c0(inset), L0.g_2.c(p1.b()) / 2f)
        val path = PathEffect.dashPathEffect(
            intervals = floatArrayOf(d * 4f, d * 3f),
            phase = 0f
        )
        val stroke = Stroke(d, pathEffect = path)
        // No topLeft or size is passed, so the rect spans the full DrawScope; the stroke is
        // centred on its edge.
        p1.drawRoundRect(
            color = Color(color.toULong()),
            cornerRadius = CornerRadius(r, r),
            style = stroke,
        )
    }
}

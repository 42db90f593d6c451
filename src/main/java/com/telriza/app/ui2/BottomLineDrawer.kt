/*
 * Draws a horizontal line as a draw-scope callback whose start and end share one second
 * coordinate, each offset by half the stroke width from c0(1).
 */
package com.telriza.app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * 沿底边画一条细线，高亮时换色。
 */
internal class BottomLineDrawer(val highlighted: Boolean) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val sw = drawScope.c0(1)
        // highlighted is fixed at construction, so changing the highlight needs a new drawer
        // instance.
        val color = if (highlighted) M0.D_2.f else AppColors.hair
        drawScope.drawLine(
            color = color,
            start = U4.I_2.e(
                0f,
                L0.g_2.b(drawScope.size) - sw / 2,
            ),
            end = U4.I_2.e(
                L0.g_2.d(drawScope.size),
                L0.g_2.b(drawScope.size) - sw / 2,
            ),
            strokeWidth = sw,
        )
    }
}

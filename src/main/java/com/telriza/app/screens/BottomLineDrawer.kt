package com.telriza.app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws a 1 dp rule along the bottom edge, in a fixed colour or the palette's hair colour. */
class BottomLineDrawer(
    private val useAccentColor: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = drawScope.run {
        // Centre the stroke half its width above the bottom so the whole 1 dp stays inside the
        // bounds; at density 3, sw is 3 px and its centre sits 1.5 px up.
        val sw = 1.dp.toPx()
        val clr = if (useAccentColor) N0.C_2.f else AppPalette.hair
        drawLine(
            color = clr,
            start = Offset(0f, size.height - sw / 2),
            end = Offset(size.width, size.height - sw / 2),
            strokeWidth = sw,
        )
    }
}

/*
 * Builds a rectangle outline whose four corners are cut inward by quarter circles centred on the
 * corners themselves, and returns it as a generic path outline.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * 四角向内凹的圆弧 Shape（半径 radius，单位 dp）。
 */
class RoundedRectShape(private val radius: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // r is in pixels, and the straight edges assume 2r does not exceed the width or height.
        val r = with(density) { radius.toPx() }
        val w = size.width
        val h = size.height
        val path = Path().apply {
            moveTo(r, 0f)
            lineTo(w - r, 0f)
            // Each arc sweeps -90° inside a rect centred on a corner, so it bends into the shape;
            // for example, r=8 on a 100×50 size goes from (92,0) to (100,8).
            arcTo(Rect(w - r, -r, w + r, r), 180f, -90f, false)
            lineTo(w, h - r)
            arcTo(Rect(w - r, h - r, w + r, h + r), 270f, -90f, false)
            lineTo(r, h)
            arcTo(Rect(-r, h - r, r, h + r), 0f, -90f, false)
            lineTo(0f, r)
            arcTo(Rect(-r, -r, r, r), 90f, -90f, false)
            close()
        }
        return Outline.Generic(path)
    }
}

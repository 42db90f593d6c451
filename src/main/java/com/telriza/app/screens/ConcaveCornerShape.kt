/*
 * Builds an outline whose corners are quarter-circle notches cut inward. Each arc is centred on a
 * corner of the size box and sweeps -90° back inside it.
 */
package com.telriza.app.screens

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// 四个角向内凹成圆弧的形状
internal class ConcaveCornerShape(private val cornerRadius: Dp) : Shape {
		override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
				val r = with(density) { cornerRadius.toPx() }; val width = size.width; val height = size.height
				val path = Path()
				path.moveTo(r, 0f)
				path.lineTo(width - r, 0f)
				// Starting at 180° on a circle centred at (width, 0), the arc runs from (width -
				// r, 0) down to (width, r), so it bends toward the inside of the shape.
				path.arcTo(Rect(width - r, -r, width + r, r), 180f, -90f, false)
				path.lineTo(width, height - r)
				path.arcTo(Rect(width - r, height - r, width + r, height + r), 270f, -90f, false)
				path.lineTo(r, height)
				path.arcTo(Rect(-r, height - r, r, height + r), 0f, -90f, false)
				path.lineTo(0f, r)
				path.arcTo(Rect(-r, -r, r, r), 90f, -90f, false)
				path.close()
				return Outline.Generic(path)
		}
}

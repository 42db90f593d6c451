/*
 * Draws a blurred rounded rectangle behind a composable's content as a shadow, using the platform
 * Paint with a BlurMaskFilter on the native canvas. offsetX widens the rectangle on every side and
 * grows its corner radius, while offsetY shifts it down.
 */
package com.telriza.app.screens

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

internal class BlurRoundRectDrawer(private val offsetX: Dp, private val offsetY: Dp, private val cornerRadius: Dp, private val blurRadius: Dp, private val color: Color) : (DrawScope) -> Unit {
	override fun invoke(s: DrawScope) {
		val drawDiagnoseMainRow = s
		
		val ox = with(drawDiagnoseMainRow) { offsetX.toPx() }
		val oy = with(drawDiagnoseMainRow) { offsetY.toPx() }
		// The rectangle spans [-ox, -ox+oy] to [width+ox, height+oy+ox]; for a 100×50 area with
		// ox=4 and oy=2 that is (-4, -2) to (104, 56).
		val leftCp = -ox
		val topCp = -ox + oy
		val rightCp = drawDiagnoseMainRow.size.width + ox
		val bottomCp = drawDiagnoseMainRow.size.height + oy + ox
		// A negative offsetX can shrink the rectangle to nothing, and then nothing is drawn.
		if (rightCp <= leftCp || bottomCp <= topCp) return
		
		val cr = with(drawDiagnoseMainRow) { cornerRadius.toPx() } + ox
		// Clamped so that a negative offsetX larger than the corner radius gives square corners
		// instead of a negative radius.
		val corner = cr.coerceAtLeast(0f)
		val nativePaint = Paint().apply { isAntiAlias = true; this.color = this@BlurRoundRectDrawer.color.toArgb() }
		// A blurRadius of 10 px gives sigma 5 and, by the next line, a mask radius of about 7.79.
		val sigma = with(drawDiagnoseMainRow) { blurRadius.toPx() } / 2f
		// 由模糊 sigma 换算为 BlurMaskFilter 的半径
		val radiusPx = (sigma - 0.5f) / 0.57735f
		// When blurRadius is 1 px or less the radius is not positive, so the shape is drawn sharp
		// with no mask filter.
		if (radiusPx > 0f) nativePaint.maskFilter = BlurMaskFilter(radiusPx, BlurMaskFilter.Blur.NORMAL)
		drawDiagnoseMainRow.drawContext.canvas.nativeCanvas.drawRoundRect(leftCp, topCp, rightCp, bottomCp, corner, corner, nativePaint)
	}
}

/*
 * Paints a Compose canvas in one of two styles, chosen by the mode given at construction. Mode 0
 * hands the canvas to the imprint call. Any other mode draws in layers: first a full-size linear
 * gradient, then a soft radial glow near the top right, then a dial. The dial's coordinates live
 * in a fixed design space that is translated and scaled onto the canvas. The offset is either a
 * vertical shift for the dial in dp or is passed to the imprint call unchanged, so changing it
 * moves the drawing without other changes.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.LwLuopanImprint
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Canvas drawing block: mode 0 draws the luopan imprint, any other mode draws the gradient
 * backdrop with a compass dial scaled to a 412 x 300 design area.
 */
class CanvasDrawer(
    val mode: Int,
    val offset: Float,
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        if (this.mode != 0) {
            val width = canvas.size.width
            val height = canvas.size.height
            // The stops are fractions along the gradient line, so the mid colour sits 58% of the
            // way from the start to the end.
            val bloomColors = listOf(
                0f to AppColors.backgroundTop,
                0.58f to AppColors.backgroundMid,
                1.0f to AppColors.backgroundBottom
            )
            // The gradient line runs from the top-left corner to a point 35% across the bottom
            // edge, so the colour bands slant rather than lie flat.
            canvas.drawRect(
                brush = Brush.linearGradient(
                    *bloomColors.toTypedArray(),
                    start = Offset.Zero,
                    end = Offset(width * 0.35f, height)
                ),
            )
            // The brush and the circle share the same centre and radius, so the glow fades to
            // transparent exactly at the circle's edge.
            canvas.drawCircle(
                brush = Brush.radialGradient(
                    listOf(AppColors.C1Gold.copy(alpha = 0.26f), Color.Transparent),
                    center = Offset(width * 0.86f, height * 0.18f),
                    radius = canvas.size.minDimension * 0.7f
                ),
                radius = canvas.size.minDimension * 0.7f,
                center = Offset(width * 0.86f, height * 0.18f)
            )
            with(canvas) {
                // Fit the 412 x 300 dial design into the canvas width, centred and lifted by 30dp
                val viewHeight = 300.dp.toPx()
                // viewHeight/300 equals the screen density, so the scale is never below it. For
                // example, width 1080px at density 2.625 gives max(2.62, 2.625) = 2.625.
                val scaleFactor = max(width / 412.0f, viewHeight / 300.0f)
                // This is negative when the height-based factor wins, which crops both sides of
                // the design evenly.
                val left = (width - scaleFactor * 412.0f) / 2.0f
                // The first term is zero when the height factor wins and negative otherwise; then
                // 30dp is subtracted.
                val top = (viewHeight - 300.0f * scaleFactor) / 2.0f - 30.dp.toPx()
                translate(left, offset.dp.toPx() + top) {
                    // The pivot is at the translated origin, so every number below is in design
                    // units.
                    scale(scaleFactor, scaleFactor, pivot = Offset.Zero) {
                        // 206 is half of 412, so the dial is centred horizontally.
                        val dialCenter = Offset(206.0f, 142.0f)
                        drawCircle(
                            AppColors.C1Gold, 124.0f, dialCenter,
                            alpha = 0.3f, style = Stroke(width = 0.9f)
                        )
                        drawCircle(
                            AppColors.C1Gold, 90.0f, dialCenter,
                            alpha = 0.34f, style = Stroke(width = 0.8f)
                        )
                        // 24 tick marks, one every 15 degrees, on the outer ring
                        for (i in 0 until 24) {
                            // At i=0, dx=0 and dy=-1, which puts the tick straight up; at i=6
                            // (90°) it points right, so ticks go clockwise.
                            val angle = Math.toRadians(i * 15.0)
                            val dx = sin(angle).toFloat()
                            val dy = -cos(angle).toFloat()
                            drawLine(
                                AppColors.C1Gold,
                                start = Offset(dx * 124.0f + dialCenter.x, 124.0f * dy + dialCenter.y),
                                end = Offset(dx * 114.0f + dialCenter.x, dy * 114.0f + dialCenter.y),
                                strokeWidth = 1.3f,
                                alpha = 0.42f
                            )
                        }
                        drawLine(
                            AppColors.C1Gold.copy(alpha = 0.22f),
                            start = Offset(0.0f, 268.0f),
                            end = Offset(412.0f, 268.0f),
                            strokeWidth = 1.0f
                        )
                    }
                }
            }
        } else {
            // All size arguments are fractions of the canvas, so the imprint scales with it.
            LwLuopanImprint(
                canvas,
                canvas.size.width * 0.92f,
                canvas.size.height * 0.94f,
                canvas.size.minDimension * 0.42f,
                Color(0xFFB8481D),
                offset
            )
        }
    }
}

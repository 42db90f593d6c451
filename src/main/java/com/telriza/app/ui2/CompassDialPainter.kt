/*
 * Paints a compass dial onto a Compose DrawScope: a cross of two lines, optional dashed marker
 * bands, a framed rectangle with a small tab and a dashed inner box, and four red labels. Every
 * shape is placed on a fixed dial grid and turned into pixels through one scale factor and
 * centering offsets, so all sizes scale together. Constructor flags choose colors, alphas and
 * stroke widths, and shapes drawn later paint over earlier ones.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.min

/**
 * Serves as a draw lambda and holds no mutable state, so repeated calls on the same scope draw the
 * same picture.
 */
class CompassDialPainter(
    private val useAccentColor: Boolean,
    private val accentColor: Color,
    private val useHighlight: Boolean,
    private val dimmed: Boolean,
    private val emphasized: Boolean,
    private val showMarker: Boolean,
    private val title: String?,
    private val topLabel: String,
    private val rightLabel: String,
    private val leftLabel: String,
    private val bottomLabel: String,
    private val labelScale: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Scale factor from the 280-unit layout grid to pixels
        val source = min(drawScope.size.width, 300f * drawScope.density) / 280f

        val d = drawScope.size.width
        val box = 280f * source
        // offsetX is never negative because box never exceeds the width, but offsetY goes negative
        // when the height is less than box.
        val offsetX = (d - box) / 2f
        val offsetY = (drawScope.size.height - box) / 2f

        // Every dial coordinate below goes through map, so the offsets and the scale are applied
        // in one place.
        fun map(x: Float, y: Float): Offset = Offset(dialX(offsetX, source, x), dialY(offsetY, source, y))

        val dashPath = PathEffect.dashPathEffect(floatArrayOf(5f * source, 4f * source), 0f)
        // The vertical line's color prefers accent over highlight red, while the horizontal line
        // uses accent when dimmed and red when emphasized.
        val crossColor = if (useAccentColor) accentColor else if (useHighlight) AppColors.red else AppColors.ink
        val starColor = if (dimmed) accentColor else if (emphasized) AppColors.red else AppColors.ink
        // Each stroke width grows from 1.2 to 2.2 grid units when its matching flag is set.
        val c = (if (useHighlight) 2.2f else 1.2f) * source
        val d4 = (if (emphasized) 2.2f else 1.2f) * source
        val frameCorners = listOf(
            44f to 57.2f,
            176f to 57.2f,
            44f to 171.6f,
            176f to 171.6f,
        )

        // Horizontal arm across y = 110; when dimmed, its alpha drops from 0.42 to 0.28.
        drawScope.drawLine(
            color = starColor.copy(alpha = if (dimmed) 0.28f else 0.42f),
            start = map(0f, 110f),
            end = map(220f, 110f),
            strokeWidth = d4,
        )
        drawScope.drawLine(
            color = crossColor.copy(alpha = if (useAccentColor) 0.28f else 0.42f),
            start = map(110f, 0f),
            end = map(110f, 220f),
            strokeWidth = c,
        )

        // Each band is 72 units thick starting at 74, which centers it on the line at 110, and it
        // runs from -25 to 245; a non-null title suppresses both bands.
        if (showMarker && title == null) {
            val markerFill = AppColors.red.copy(alpha = 0.05f)
            drawScope.drawRoundRect(
                color = markerFill,
                topLeft = map(74f, 25f * -1f),
                size = Size(72f * source, 270f * source),
                cornerRadius = CornerRadius(8f * source, 8f * source),
            )
            // The outline reuses the fill's rectangle and is drawn after it, so the dashed border
            // sits on top of the fill.
            drawScope.drawRoundRect(
                color = AppColors.red,
                topLeft = map(74f, 25f * -1f),
                size = Size(72f * source, 270f * source),
                cornerRadius = CornerRadius(8f * source, 8f * source),
                style = Stroke(width = 1.4f * source, pathEffect = dashPath),
                alpha = 0.7f,
            )
            drawScope.drawRoundRect(
                color = AppColors.red.copy(alpha = 0.03f),
                topLeft = map(25f * -1f, 74f),
                size = Size(270f * source, 72f * source),
                cornerRadius = CornerRadius(8f * source, 8f * source),
            )
            drawScope.drawRoundRect(
                color = AppColors.red,
                topLeft = map(25f * -1f, 74f),
                size = Size(270f * source, 72f * source),
                cornerRadius = CornerRadius(8f * source, 8f * source),
                style = Stroke(width = 1.4f * source, pathEffect = dashPath),
                alpha = 0.55f,
            )
        }

        // The frame spans 44 to 176 across and 57.2 to 171.6 down, which are the same points
        // listed in frameCorners for the corner dots.
        drawScope.drawRoundRect(
            color = AppColors.ink2,
            topLeft = map(44f, 57.2f),
            size = Size(132f * source, 114.4f * source),
            cornerRadius = CornerRadius(3f * source, 3f * source),
            style = Stroke(width = 1.7f * source),
        )

        frameCorners.forEach { (x, y) ->
            drawScope.drawCircle(
                color = AppColors.ink2,
                radius = 2.2f * source,
                center = map(x, y),
            )
        }

        // The tab is 48.4 wide starting at 85.8 and ends at 57.2, so it rests on the frame's top
        // edge.
        drawScope.drawRoundRect(
            color = AppColors.ink2,
            topLeft = map(85.8f, 35.2f),
            size = Size(48.4f * source, 22f * source),
            cornerRadius = CornerRadius(2f * source, 2f * source),
            style = Stroke(width = 1.7f * source),
        )
        drawScope.drawLine(
            color = AppColors.ink2.copy(alpha = 0.75f),
            start = map(86.8f, 42.9f),
            end = map(133.2f, 42.9f),
            strokeWidth = 1.1f * source,
        )
        drawScope.drawLine(
            color = AppColors.ink2.copy(alpha = 0.55f),
            start = map(86.8f, 50.2f),
            end = map(133.2f, 50.2f),
            strokeWidth = 1.1f * source,
        )
        drawScope.drawRoundRect(
            color = AppColors.ink3.copy(alpha = 0.6f),
            topLeft = map(67.8f, 82.4f),
            size = Size(84.5f * source, 68.6f * source),
            cornerRadius = CornerRadius(2f * source, 2f * source),
            style = Stroke(width = 0.9f * source, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f * source, 3f * source), 0f)),
        )

        // Labels are drawn last so they sit above every other shape.
        drawStatusIconAt(drawScope, AppColors.red, source, labelScale, offsetX, offsetY, 110f, 8f, topLabel)
        drawStatusIconAt(drawScope, AppColors.red, source, labelScale, offsetX, offsetY, 110f, 212f, bottomLabel)
        drawStatusIconAt(drawScope, AppColors.red, source, labelScale, offsetX, offsetY, 8f, 110f, leftLabel)
        drawStatusIconAt(drawScope, AppColors.red, source, labelScale, offsetX, offsetY, 212f, 110f, rightLabel)
    }
}

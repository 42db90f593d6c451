/*
 * Draws a compass-style diagram onto a Compose DrawScope: a cross of two spokes, optional dashed
 * red bands, a framed rectangle with corner dots, a small box holding two lines, a dashed inner
 * rectangle, and four labeled status icons. Every shape is placed in a 280-unit design grid and
 * turned into pixels through mapPointX/mapPointY, using the scale and origin computed once at the
 * start of invoke. The highlight flags change only the spokes' color, alpha and width. The
 * instance is a function value that takes the DrawScope, so it can be handed to a canvas as its
 * draw block.
 */
package com.telriza.app.screens

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * All inputs are fixed at construction, so each drawing pass renders the same state until a new
 * drawer is created.
 */
class LuopanCanvasDrawer(
    private val isLeftHighlighted: Boolean,
    private val highlightColor: Color,
    private val isRightHighlighted: Boolean,
    private val isTopHighlighted: Boolean,
    private val isBottomHighlighted: Boolean,
    private val showCenterRing: Boolean,
    private val centerLabel: String?,
    private val topLabel: String,
    private val rightLabel: String,
    private val leftLabel: String,
    private val bottomLabel: String,
    private val labelSize: kotlin.Float,
) : kotlin.Function1<DrawScope, Unit> {
    override fun invoke(dv: DrawScope) {
        // The diagram is laid out on a 280-unit grid, scaled to fit the canvas (at most 300dp wide).
        val fit = minOf(
            dv.size.width,
            dv.run { 300.dp.toPx() }
        ) / 280f
        // Example: on an 800px-wide canvas at density 2, 300dp is 600px, so fit is 600/280 ≈ 2.14,
        // diagramWidth is 600 and startX is 100; on a 400px-wide canvas fit is 400/280 ≈ 1.43 and
        // startX is 0.
        val containerWidth = dv.size.width
        val diagramWidth = fit * 280f
        val startX = (containerWidth - diagramWidth) / 2f
        // The vertical origin reuses diagramWidth because the grid is square; if the canvas is
        // shorter than the diagram, startY goes negative and the drawing overflows top and bottom
        // equally.
        val startY = (dv.size.height - diagramWidth) / 2f
        // Dash and gap lengths are 5 and 4 grid units, multiplied by fit so the pattern keeps its
        // proportions at any scale.
        val radarRingDash = floatArrayOf(5f * fit, 4f * fit)
        val dashEffect = DashPathEffect(radarRingDash, 0f)
        // This converted effect is shared by both dashed band outlines below.
        val pathEffect = dashEffect.asComposePathEffect()
        val red = AppPalette.red
        val spokeYellow = highlightColor
        // When both left and right are set, left wins, giving the highlight color; right alone
        // gives red.
        val spokeXColor =
            if (isLeftHighlighted) spokeYellow
            else if (isRightHighlighted) red
            else AppPalette.ink
        val spokeYColor = if (isTopHighlighted) spokeYellow else if (isBottomHighlighted) red else AppPalette.ink
        // Width is 2.2 or 1.2 grid units; at fit 2 that is 4.4px or 2.4px.
        val horizontalSpokeWidth = (if (isRightHighlighted) 2.2f else 1.2f) * fit
        val verticalSpokeWidth = (if (isBottomHighlighted) 2.2f else 1.2f) * fit
        run {
            val sx = startX
            val sy = startY
            val f = fit
            // Horizontal spoke along grid y=110 from x 0 to 220: its color follows the top/bottom
            // flags, its width the bottom flag, and a top highlight lowers alpha to 0.28.
            dv.drawLine(color = spokeYColor.copy(alpha = if (isTopHighlighted) 0.28f else 0.42f), start = Offset(
                mapPointX(sx, f, 0f),
                mapPointY(sy, f, 110f)
            ), end = Offset(
                mapPointX(sx, f, 220f),
                mapPointY(sy, f, 110f)
            ), strokeWidth = verticalSpokeWidth)
        }
        run {
            val sx = startX
            val sy = startY
            val f = fit
            // Vertical spoke along grid x=110 from y 0 to 220: its color follows the left/right
            // flags and its width the right flag.
            dv.drawLine(color = spokeXColor.copy(alpha = if (isLeftHighlighted) 0.28f else 0.42f), start = Offset(
                mapPointX(sx, f, 110f),
                mapPointY(sy, f, 0f)
            ), end = Offset(
                mapPointX(sx, f, 110f),
                mapPointY(sy, f, 220f)
            ), strokeWidth = horizontalSpokeWidth)
        }
        // The bands appear only when the ring is requested and there is no center label. Each band
        // is 72 units thick and 270 long, centered on 110 (74+36 = 110, -25+135 = 110), and each
        // is drawn as a faint fill first, then a dashed outline on top.
        if (showCenterRing && centerLabel == null) {
            dv.drawRoundRect(
                color = red.copy(alpha = 0.05f),
                topLeft = Offset(
                    mapPointX(startX, fit, 74f),
                    mapPointY(startY, fit, -25f)
                ),
                size = Size(fit * 72f, fit * 270f),
                cornerRadius = CornerRadius(8f * fit, 8f * fit)
            )
            dv.drawRoundRect(
                color = red,
                topLeft = Offset(
                    mapPointX(startX, fit, 74f),
                    mapPointY(startY, fit, -25f)
                ),
                size = Size(fit * 72f, fit * 270f),
                cornerRadius = CornerRadius(8f * fit, 8f * fit),
                style = Stroke(width = 1.4f * fit, pathEffect = pathEffect),
                alpha = 0.7f
            )
            dv.drawRoundRect(
                color = red.copy(alpha = 0.03f),
                topLeft = Offset(
                    mapPointX(startX, fit, -25f),
                    mapPointY(startY, fit, 74f)
                ),
                size = Size(fit * 270f, fit * 72f),
                cornerRadius = CornerRadius(8f * fit, 8f * fit)
            )
            dv.drawRoundRect(
                color = red,
                topLeft = Offset(
                    mapPointX(startX, fit, -25f),
                    mapPointY(startY, fit, 74f)
                ),
                size = Size(fit * 270f, fit * 72f),
                cornerRadius = CornerRadius(8f * fit, 8f * fit),
                style = Stroke(width = 1.4f * fit, pathEffect = pathEffect),
                alpha = 0.55f
            )
        }
        // The outer frame spans x 44..176 and y 57.2..171.6; its corners are the points where the
        // dots below are drawn.
        dv.drawRoundRect(
            color = AppPalette.ink2,
            topLeft = Offset(
                mapPointX(startX, fit, 44f),
                mapPointY(startY, fit, 57.2f)
            ),
            size = Size(132f * fit, 114.4f * fit),
            cornerRadius = CornerRadius(3f * fit, 3f * fit),
            style = Stroke(width = 1.7f * fit)
        )
        for (pair in listOf(
            kotlin.Pair(44f, 57.2f),
            kotlin.Pair(176f, 57.2f),
            kotlin.Pair(44f, 171.6f),
            kotlin.Pair(176f, 171.6f)
        )) {
            val x = pair.first
            val symbolY = pair.second
            dv.drawCircle(
                color = AppPalette.ink2,
                radius = 2.2f * fit,
                center = Offset(
                    mapPointX(startX, fit, x),
                    mapPointY(startY, fit, symbolY)
                )
            )
        }
        // The small box spans x 85.8..134.2 and y 35.2..57.2, so its bottom edge lies on the
        // frame's top edge.
        dv.drawRoundRect(
            color = AppPalette.ink2,
            topLeft = Offset(
                mapPointX(startX, fit, 85.8f),
                mapPointY(startY, fit, 35.2f)
            ),
            size = Size(48.4f * fit, 22f * fit),
            cornerRadius = CornerRadius(2f * fit, 2f * fit),
            style = Stroke(width = 1.7f * fit)
        )
        val centerInk = AppPalette.ink2.copy(alpha = 0.75f)
        val centerInk2 = AppPalette.ink2.copy(alpha = 0.55f)
        // The two lines run from x 86.8 to 133.2, one unit inside the box's sides, and the lower
        // one is fainter.
        dv.drawLine(
            color = centerInk,
            start = Offset(
                mapPointX(startX, fit, 86.8f),
                mapPointY(startY, fit, 42.9f)
            ),
            end = Offset(
                mapPointX(startX, fit, 133.2f),
                mapPointY(startY, fit, 42.9f)
            ),
            strokeWidth = 1.1f * fit
        )
        dv.drawLine(
            color = centerInk2,
            start = Offset(
                mapPointX(startX, fit, 86.8f),
                mapPointY(startY, fit, 50.2f)
            ),
            end = Offset(
                mapPointX(startX, fit, 133.2f),
                mapPointY(startY, fit, 50.2f)
            ),
            strokeWidth = 1.1f * fit
        )
        // This rectangle builds its own 4/3 dash pattern instead of reusing the band effect.
        dv.drawRoundRect(
            color = AppPalette.ink3.copy(alpha = 0.6f),
            topLeft = Offset(
                mapPointX(startX, fit, 67.8f),
                mapPointY(startY, fit, 82.4f)
            ),
            size = Size(84.5f * fit, 68.6f * fit),
            cornerRadius = CornerRadius(2f * fit, 2f * fit),
            style = Stroke(
                width = 0.9f * fit,
                pathEffect = DashPathEffect(
                    floatArrayOf(4f * fit, 3f * fit),
                    0f
                ).asComposePathEffect()
            )
        )
        // The four icons sit 8 units inside the ends of the 0..220 spokes: top (110,8), bottom
        // (110,212), left (8,110) and right (212,110). All of them use the same labelSize.
        drawStatusIconAt(
            dv = dv,
            red = red,
            fit = fit,
            statusLabelScale = labelSize,
            startX = startX,
            startY = startY,
            iconCenterDx = 110f,
            iconCenterDy = 8f,
            label = topLabel
        )
        drawStatusIconAt(
            dv = dv,
            red = red,
            fit = fit,
            statusLabelScale = labelSize,
            startX = startX,
            startY = startY,
            iconCenterDx = 110f,
            iconCenterDy = 212f,
            label = bottomLabel
        )
        drawStatusIconAt(
            dv = dv,
            red = red,
            fit = fit,
            statusLabelScale = labelSize,
            startX = startX,
            startY = startY,
            iconCenterDx = 8f,
            iconCenterDy = 110f,
            label = leftLabel
        )
        drawStatusIconAt(
            dv = dv,
            red = red,
            fit = fit,
            statusLabelScale = labelSize,
            startX = startX,
            startY = startY,
            iconCenterDx = 212f,
            iconCenterDy = 110f,
            label = rightLabel
        )
    }
}

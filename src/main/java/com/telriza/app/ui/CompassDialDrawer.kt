/*
 * Draws a one-color compass-like dial: a round-capped ring left open at the top, and a vertical
 * tick rising from inside the ring up through that gap. All sizes scale from the canvas's smaller
 * side.
 */
package com.telriza.app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * As a (DrawScope) -> Unit, an instance can be passed straight to any draw lambda parameter, such
 * as Canvas onDraw.
 */
internal class CompassDialDrawer(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeW = 2.4.dp.toPx()
            val cx = size.width / 2f
            val cy = size.height / 2f
            // The full stroke width is subtracted, keeping the stroke's outer edge inside the
            // bounds; a 48px canvas with a 6px stroke gives r = 18.
            val r = size.minDimension / 2f - strokeW
            val topY = cy - r
            val topX = cx - r
            val diameter = 2 * r

            // Arc: 290° sweep leaving a 70° gap centered at the top.
            // Angles measured clockwise from 3-o'clock.
            val sweepDeg = 290f
            // The sweep ends at 235°, so the gap spans 235° to 305° and is centered on 270°, which
            // points up because y grows downward.
            val startDeg = -55f

            drawArc(
                color = color,
                startAngle = startDeg,
                sweepAngle = sweepDeg,
                useCenter = false,
                topLeft = Offset(topX, topY),
                size = Size(diameter, diameter),
                style = Stroke(width = strokeW, cap = StrokeCap.Round),
            )

            // Vertical tick from just above the top of the rim down to 0.15r above the center.
            val tickLen = r * 0.15f
            val tipY = topY - strokeW * 0.6f
            drawLine(
                color = color,
                start = Offset(cx, tipY),
                end = Offset(cx, cy - tickLen),
                strokeWidth = strokeW,
                cap = StrokeCap.Round,
            )
        }
    }
}

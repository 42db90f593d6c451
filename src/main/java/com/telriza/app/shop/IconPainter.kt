/*
 * Packs several small behaviours into one function object, with the kind fixed at construction
 * picking one on each invoke. Kinds 0 and 2 read an id from a ShopEntry or a DeviceItem. Kinds 1
 * and 3 to 6 draw small Canvas icons on a DrawScope. Kind 7 gives an empty DisposableEffect
 * disposer, kind 8 calls e() on an almanac.K_2, and any other kind draws the splash landscape. The
 * argument is cast to the type its kind expects, so the wrong receiver throws ClassCastException.
 */
package com.telriza.app.shop

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.ui.DeviceItem
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.SplashScreen
import kotlin.math.cos
import kotlin.math.sin

/** Function object shared by several selector and drawing lambdas; [kind] picks which one runs. */
class IconPainter(val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> (arg as ShopEntry).id

        1 -> with(arg as DrawScope) {
            // Ticket edge: a notch on each side and a dashed tear line
            val notchRadius = 7.dp.toPx()
            val midY = size.height * 0.5f
            // Each notch is centred on a side edge at half height, so half of it lies past the
            // edge, and it is filled with the panel colour.
            drawCircle(ShopStyles.shopPanel, notchRadius, Offset(0f, midY))
            drawCircle(ShopStyles.shopPanel, notchRadius, Offset(size.width, midY))
            val lineX = size.width * 0.62f
            var y = 10.dp.toPx()
            val step = 6.dp.toPx()
            // Dashes run from 10dp down to 10dp above the bottom; each is 0.55 of a 6dp step,
            // giving 3.3dp of ink and then a 2.7dp gap.
            while (y < size.height - 10.dp.toPx()) {
                drawLine(
                    ShopStyles.shopInkOnGold.copy(alpha = 0.35f),
                    Offset(lineX, y),
                    Offset(lineX, 0.55f * step + y),
                    1.4.dp.toPx(),
                )
                y += step
            }
            // Drawing branches end in Unit so that invoke still returns Any?.
            Unit
        }

        2 -> (arg as DeviceItem).id

        3 -> with(arg as DrawScope) {
            val c = Offset(size.width / 2f, size.height / 2f)
            // r is half the shorter side, so the rings fit inside a canvas that is not square.
            val r = size.minDimension / 2f
            val color = AppPalette.red
            drawCircle(color, r * 0.96f, c, 0.14f, Stroke(width = 1.2f))
            drawCircle(color, r * 0.7f, c, 0.2f, Stroke(width = 1f))
            drawCircle(color, r * 0.3f, c, 0.3f, Stroke(width = 1f))
            // 24 ticks around the outer ring
            for (i in 0 until 24) {
                // Angles step by 15°, and with x = sin and y = -cos, 0° points straight up and
                // angles grow clockwise: i = 6 gives 90°, x = 1, y = 0, a tick on the right.
                val a = Math.toRadians(i * 15.0)
                val x = sin(a).toFloat()
                val y = -cos(a).toFloat()
                drawLine(
                    color,
                    Offset(x * r * 0.96f + c.x, y * r * 0.96f + c.y),
                    Offset(x * r * 0.84f + c.x, y * r * 0.84f + c.y),
                    1.4f,
                    alpha = 0.26f,
                )
            }
            // The needle is a vertical line through the centre, 0.56r long in total.
            val needle = r * 0.28f
            drawLine(
                color,
                Offset(c.x, c.y + needle),
                Offset(c.x, c.y - needle),
                2.4f,
                alpha = 0.55f,
            )
            Unit
        }

        4 -> with(arg as DrawScope) {
            // Drawn on a 92-unit grid scaled to the canvas
            val s = size.minDimension / 92f
            // An 80-unit rounded square placed at (6, 6) spans 6 to 86, so it is centred on 46.
            drawRoundRect(
                AppPalette.surface2,
                Offset(6f * s, 6f * s),
                Size(80f * s, 80f * s),
                CornerRadius(20f * s, 20f * s),
            )
            // Only this stroke's width is used; the lines take the width and a round cap directly.
            val lineStroke = Stroke(width = s * 3f, cap = StrokeCap.Round)
            drawLine(
                AppPalette.hair2,
                Offset(30f * s, 34f * s),
                Offset(62f * s, 34f * s),
                lineStroke.width,
                StrokeCap.Round,
            )
            drawLine(
                AppPalette.hair2,
                Offset(30f * s, 46f * s),
                Offset(62f * s, 46f * s),
                lineStroke.width,
                StrokeCap.Round,
            )
            // The third line ends at 52 instead of 62, which makes it shorter than the other two.
            drawLine(
                AppPalette.hair2,
                Offset(30f * s, 58f * s),
                Offset(52f * s, 58f * s),
                lineStroke.width,
                StrokeCap.Round,
            )
            // The dashed circle has a radius of 40 units around (46, 46), with 3-unit dashes and
            // 6-unit gaps.
            drawCircle(
                AppPalette.hair2,
                s * 40f,
                Offset(46f * s, 46f * s),
                style = Stroke(
                    width = s * 2f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(s * 3f, s * 6f), 0f),
                ),
            )
            Unit
        }

        5 -> with(arg as DrawScope) {
            val color = AppPalette.goldSoft
            // The origin sits near the bottom-left corner, at 18% across and 82% down.
            val origin = Offset(size.width * 0.18f, size.height * 0.82f)
            drawCircle(color, size.minDimension * 0.11f, origin)
            for (i in 1 until 4) {
                // Radii grow by 0.24 of the shorter side, so i = 1, 2 and 3 give 0.46, 0.70 and
                // 0.94.
                val radius = (i * 0.24f + 0.22f) * size.minDimension
                val diameter = radius * 2
                // Compose measures angles clockwise from 3 o'clock, so a start of 270° is the top,
                // and a 90° sweep traces the quarter circle up and to the right of the origin.
                // Subtracting the radius from the origin for the top-left corner centres the arc
                // on the origin.
                drawArc(
                    color,
                    270f,
                    90f,
                    false,
                    Offset(size.width * 0.18f - radius, size.height * 0.82f - radius),
                    Size(diameter, diameter),
                    style = Stroke(width = size.minDimension * 0.09f),
                )
            }
            Unit
        }

        6 -> with(arg as DrawScope) {
            // Coordinates use a 20 by 20 grid, stretched separately in x and y.
            val ux = size.width / 20f
            val uy = size.height / 20f

            val path = Path().apply {
                // These three points make a chevron pointing right, with its tip at (15.5, 12).
                moveTo(9f * ux, 5.5f * uy)
                lineTo(ux * 15.5f, 12f * uy)
                lineTo(9f * ux, uy * 18.5f)
            }
            drawPath(
                path,
                Color(0xFFC99A80),
                style = Stroke(width = 1.8.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round),
            )
            Unit
        }

        7 -> with(arg as DisposableEffectScope) {
            // There is nothing to release, so the dispose callback is empty.
            onDispose { }
        }

        // A null argument, or a null result from e(), gives an empty string.
        8 -> (arg as almanac.K_2?)?.e() ?: ""

        else -> SplashScreen.landscape(arg as DrawScope)
    }
}

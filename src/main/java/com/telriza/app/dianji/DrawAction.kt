/*
 * One function object holds several stateless drawing and label callbacks, and the constructor's
 * kind picks which one invoke runs. Most kinds treat the argument as a DrawScope and paint within
 * its current size. Kinds 3 and 7 return a String instead. Each branch casts the argument
 * directly, so the caller must pass the type that matches the kind or the cast throws.
 */
package com.telriza.app.dianji

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.shop.ShopStyles
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.CoordPoint
import com.telriza.app.ui2.SplashScreen
import com.telriza.app.ui2.formatCoordinate
import v4.K_2

/** Shared draw and label callbacks, chosen by [kind]. */
class DrawAction(private val kind: Int) : (Any?) -> Any? {
    /**
     * Drawing kinds return Unit and kinds 3 and 7 return a String; any kind outside 0 to 7 falls
     * through to the splash backdrop.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 paint the same gold strip, 3dp wide and as tall as the area, flush
            // with the left edge.
            0 -> (p1 as DrawScope).run { drawRect(AppColors.gold, size = Size(3.dp.toPx(), size.height)) }
            1 -> (p1 as DrawScope).run { drawRect(AppColors.gold, size = Size(3.dp.toPx(), size.height)) }
            2 -> (p1 as DrawScope).run {
                // Circles of radius 7dp are centred on the left and right edges at mid-height, so
                // only their inner halves fall inside the area.
                val barW = 7.dp.toPx(); val barH = size.height * 0.5f
                drawCircle(ShopStyles.panel, barW, Offset(0f, barH))
                drawCircle(ShopStyles.panel, barW, Offset(size.width, barH))
                // Dashes run down a line at 62% of the width, starting 10dp from the top. Each
                // dash covers 55% of the 6dp step, giving about 3.3dp of ink and a 2.7dp gap. The
                // loop stops once the next dash would start within 10dp of the bottom.
                val x = size.width * 0.62f; var y = 10.dp.toPx(); val gap = 6.dp.toPx()
                while (y < size.height - 10.dp.toPx()) {
                    drawLine(
                        ShopStyles.inkOnGold.copy(alpha = 0.35f), Offset(x, y),
                        Offset(x, y + gap * 0.55f), 1.4f.dp.toPx(),
                    ); y += gap
                }
            }
            // The name is followed by two spaces, then latitude and longitude, each passed through
            // formatCoordinate and separated by a comma.
            3 -> (p1 as CoordPoint).let { "${it.name}  ${formatCoordinate(it.lat)}, ${formatCoordinate(it.lon)}" }
            4 -> (p1 as DrawScope).run {
                // The line sits half a stroke above the bottom edge so its full 1dp width stays
                // inside the bounds instead of being half clipped.
                val stroke = 1.dp.toPx()
                drawLine(AppColors.hair, Offset(0f, size.height - stroke / 2), Offset(size.width, size.height - stroke / 2), stroke)
            }
            5 -> (p1 as DrawScope).run {
                // All geometry uses a 92-unit grid scaled to the shorter side. A 184px area gives
                // u = 2, so the rounded square is 160px and starts at 12px, and the dashed circle
                // has radius 80px around the centre at 92px.
                val u = size.minDimension / 92f
                drawRoundRect(
                    AppColors.surface2, Offset(6f * u, 6f * u), Size(80f * u, 80f * u),
                    CornerRadius(20f * u, 20f * u),
                )
                val lineWidth = u * 3f
                drawLine(
                    AppColors.hair2, Offset(u * 30f, u * 34f), Offset(u * 62f, u * 34f), lineWidth,
                    StrokeCap.Round,
                )
                drawLine(
                    AppColors.hair2, Offset(u * 30f, u * 46f), Offset(u * 62f, u * 46f), lineWidth,
                    StrokeCap.Round,
                )
                drawLine(
                    AppColors.hair2, Offset(u * 30f, u * 58f), Offset(u * 52f, u * 58f), lineWidth,
                    StrokeCap.Round,
                )
                drawCircle(
                    AppColors.hair2, u * 40f, Offset(u * 46f, u * 46f),
                    style = Stroke(
                        u * 2f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(u * 3f, u * 6f), 0f),
                    ),
                )
            }
            6 -> (p1 as DrawScope).run {
                // The dash lengths are raw pixels, 5 on and 6 off, so unlike the 1dp stroke they
                // do not scale with screen density.
                drawLine(
                    AppColors.hair2, Offset(size.width / 2f, 0f), Offset(size.width / 2f, size.height),
                    1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 6f), 0f),
                )
            }
            // A null argument yields an empty string rather than an error.
            7 -> (p1 as K_2?)?.j() ?: ""
            else -> SplashScreen.drawBackdrop(p1 as DrawScope)
        }
    }
}

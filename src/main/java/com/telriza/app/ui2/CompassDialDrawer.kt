/*
 * Draws a dial backdrop: a square grid of hairlines, then three concentric center circles, one
 * filled and two stroked, with decreasing alpha. The full-size variant adds a dashed red leader to
 * an offset red dot. The compact flag widens the grid spacing and shrinks the rings.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CompassDialDrawer(
    private val color: Color,
    private val compact: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Grid spacing in px. On a 240-wide canvas the vertical lines fall at 0, 24, …, 216 (10
        // lines) at full size, or at 0, 80 and 160 when compact.
        val s = if (compact) 80f else 24f
        var x = 0f
        while (x < scope.size.width) {
            scope.drawLine(AppColors.hair, Offset(x, 0f), Offset(x, scope.size.height), strokeWidth = 0.5f)
            x += s
        }
        var y = 0f
        while (y < scope.size.height) {
            scope.drawLine(AppColors.hair, Offset(0f, y), Offset(scope.size.width, y), strokeWidth = 0.5f)
            y += s
        }

        val cx = scope.size.width / 2f
        val cy = scope.size.height / 2f

        // Ring radii are 8, 24 and 48 at full size, and 6, 18 and 36 when compact.
        scope.drawCircle(color.copy(alpha = 0.9f), if (compact) 6f else 8f, Offset(cx, cy))
        scope.drawCircle(color.copy(alpha = 0.5f), if (compact) 18f else 24f, Offset(cx, cy), style = Stroke(width = 1.5f))
        scope.drawCircle(color.copy(alpha = 0.3f), if (compact) 36f else 48f, Offset(cx, cy), style = Stroke(width = 1f))

        if (!compact) {
            // The dot sits 6% of the width left of center and 4% of the height below it; on a
            // 500×400 canvas that is 30 px left and 16 px down.
            val ax = cx - scope.size.width * 0.06f
            val ay = cy + scope.size.height * 0.04f
            scope.drawLine(
                AppColors.red,
                Offset(ax, ay),
                Offset(cx, cy),
                strokeWidth = 1.5f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 2f), 0f),
            )
            scope.drawCircle(AppColors.red.copy(alpha = 0.85f), 7f, Offset(ax, ay))
        }
    }
}

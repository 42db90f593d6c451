/*
 * Draws one stroked outline in the given colour, scaled to the smaller side of the draw area. The
 * class can be passed wherever a (DrawScope) -> Unit is expected.
 */
package com.telriza.app.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class IconPathDrawer(
    private val getLoginIcon: Color
) : (DrawScope) -> Unit {
    // Closed outline on a 24-unit grid, stroked with rounded caps and joins
    override fun invoke(scope: DrawScope) {
        // On a 48x64 px area u is 2, so the shape spans 48 px and the stroke is 3.4 px.
        val u = scope.size.minDimension / 24f
        val p = Path()
        p.moveTo(12f * u, 3f * u)
        p.cubicTo(6f * u, 4f * u, 4f * u, 18f * u, 12f * u, 21f * u)
        // Both curves stay left of x=12, leaving a narrow sliver between them.
        p.cubicTo(8f * u, 17f * u, 8f * u, 7f * u, 12f * u, 3f * u)
        p.close()
        scope.drawPath(
            path = p,
            color = getLoginIcon,
            style = Stroke(
                width = u * 1.7f,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}

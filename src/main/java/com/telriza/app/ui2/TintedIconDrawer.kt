/*
 * Strokes a crescent-like leaf on a 24-unit grid. The grid is scaled by the smaller canvas side
 * and anchored at the top-left corner.
 */
package com.telriza.app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** 24 单位网格上的描边叶形图标，按画布最小边缩放。 */
class TintedIconDrawer(
    val tint: Color
) : Function1<DrawScope, Unit> {
    override operator fun invoke(receiver: DrawScope): Unit = with(receiver) {
        // For a 48x36 canvas, scale is 36 / 24 = 1.5. The tips land at (18, 4.5) and (18, 31.5),
        // and the stroke is 2.55 wide. On a non-square canvas the shape is not centered along the
        // longer side.
        val scale = size.minDimension / 24f
        val path = Path()
        path.moveTo(scale * 12f, scale * 3f)
        // The outer curve bulges left, with controls at x 6 and 4. The return curve bulges less,
        // with controls at x 8, and this leaves the leaf-shaped gap.
        path.cubicTo(scale * 6f, scale * 4f, scale * 4f, scale * 18f, scale * 12f, scale * 21f)
        path.cubicTo(scale * 8f, scale * 17f, scale * 8f, scale * 7f, scale * 12f, scale * 3f)
        path.close()
        drawPath(
            path,
            tint,
            style = Stroke(width = scale * 1.7f, cap = StrokeCap.Round, join = StrokeJoin.Round)
        )
    }
}

/*
 * Kind 0 draws a translucent scrim over the whole draw area with a padded, rounded hole cut around
 * the captured Rect, then outlines that hole; any other kind matches a Book's id against the
 * captured String.
 */
package com.telriza.app.onboarding

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.qingnang.Book

/** Onboarding 的两个 Lambda：0=遮罩聚光镂空绘制；其余=按 id 匹配 Book。 */
internal class OnboardingDrawLambda(
    private val kind: Int,
    private val captured: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as DrawScope
            // EvenOdd leaves the area where the full rectangle and the rounded rectangle overlap
            // unfilled, which is what cuts the hole; with the default rule the overlap would also
            // be painted.
            val path = Path().apply { fillType = PathFillType.EvenOdd }
            path.addRect(Rect(0f, 0f, scope.size.width, scope.size.height))
            // Without a rect, the scrim covers everything and no outline is drawn.
            val rect = captured as Rect?
            if (rect != null) {
                // Padding is 6dp per side: at density 2, a 100x40 target becomes a 124x64 hole
                // with 28px corners.
                val pad = with(scope) { 6.dp.toPx() }
                val radius = with(scope) { 14.dp.toPx() }
                path.addRoundRect(
                    RoundRect(
                        rect.left - pad, rect.top - pad, rect.right + pad, rect.bottom + pad,
                        CornerRadius(radius, radius),
                    ),
                )
            }
            // The ARGB literal has alpha 0xCC, about 80% opacity, so the content underneath stays
            // faintly visible.
            scope.drawPath(path, Color(0xCC14100E))
            if (rect != null) {
                // The outline recomputes the same pad and radius so the stroke lines up with the
                // hole's edge; the 2dp stroke is centred on that edge.
                val pad = with(scope) { 6.dp.toPx() }
                val radius = with(scope) { 14.dp.toPx() }
                scope.drawRoundRect(
                    color = Color(0xFFE1623A),
                    topLeft = Offset(rect.left - pad, rect.top - pad),
                    size = Size(rect.width + pad * 2, rect.height + pad * 2),
                    cornerRadius = CornerRadius(radius, radius),
                    style = Stroke(width = with(scope) { 2.dp.toPx() }),
                )
            }
            Unit
        }
        else -> (p1 as Book).id == captured as String
    }
}

/*
 * Bundles several unrelated small behaviours into one function object; `kind` chooses which one
 * runs, and the argument is cast to whatever that kind needs. Kinds 1, 4 and 5 draw into a
 * DrawScope, kind 2 clears `set` on a SessionState copy, kind 3 maps a string to 0 or 1, any other
 * kind reads isSector from a PaipanColumn, and kind 0 does nothing. Passing an argument of the
 * wrong type for the chosen kind fails at the cast.
 */
package app.render

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.telriza.app.luopanapi.PaipanColumn
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.screens.AppPalette

internal class DrawingLambda(
    private val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(drawScope: Any?): Any? {
        when (kind) {
            0 -> {
                return Unit
            }

            1 -> with(drawScope as DrawScope) {
                // A 3dp-wide bar in sealBg on the left edge, spanning the full height.
                drawRect(color = AppPalette.sealBg, size = Size(3.dp.toPx(), size.height))
                return Unit
            }

            2 -> {
                // Returns a copy made with `set = null`; the argument itself is not changed.
                return (drawScope as SessionState).copy(set = null)
            }

            3 -> {
                // Only this exact string yields 0; any other string yields 1.
                return if (drawScope as String == "\u5c4b\u5411") 0 else 1
            }

            4 -> with(drawScope as DrawScope) {
                val y = 14.dp.toPx()
                val t = 7.dp.toPx()
                // Each line runs up and to the right at 45 degrees from (x, height) to (x +
                // height, 0). Starting at -height puts the first line's top end at the origin. For
                // a canvas 100 wide and 30 high at density 1, x goes -30, -16, … 96, which gives
                // 10 lines.
                var x = -size.height
                // Diagonal stripes across the whole width.
                while (x < size.width) {
                    drawLine(
                        color = Color(4293912534L),
                        start = Offset(x, size.height),
                        end = Offset(size.height + x, 0f),
                        strokeWidth = t
                    )
                    x += y
                }
                return Unit
            }

            5 -> with(drawScope as DrawScope) {
                val platform = Offset(size.width / 2f, size.height / 2f)
                // os is half of the smaller side, so the figure stays inside a centred square.
                val os = size.minDimension / 2f
                drawCircle(
                    color = AppPalette.red,
                    radius = os * 0.62f,
                    center = platform,
                    style = Stroke(width = 2.2f)
                )
                // Each arm runs from 30% to 100% of os away from the centre, leaving the middle
                // empty, and the ring at 62% crosses every arm. On a 100x60 canvas, os is 30, the
                // ring radius is 18.6, and the arms span 9 to 30 px from the centre.
                val gap = os * 0.3f
                drawLine(
                    color = AppPalette.red,
                    start = Offset(platform.x, platform.y - os),
                    end = Offset(platform.x, platform.y - gap),
                    strokeWidth = 2.2f
                )
                drawLine(
                    color = AppPalette.red,
                    start = Offset(platform.x, platform.y + gap),
                    end = Offset(platform.x, platform.y + os),
                    strokeWidth = 2.2f
                )
                drawLine(
                    color = AppPalette.red,
                    start = Offset(platform.x - os, platform.y),
                    end = Offset(platform.x - gap, platform.y),
                    strokeWidth = 2.2f
                )
                drawLine(
                    color = AppPalette.red,
                    start = Offset(platform.x + gap, platform.y),
                    end = Offset(platform.x + os, platform.y),
                    strokeWidth = 2.2f
                )
                // A filled centre dot whose radius is 2.2 px, the same as the stroke width.
                drawCircle(color = AppPalette.red, radius = 2.2f, center = platform)
                return Unit
            }

            else -> return (drawScope as PaipanColumn).isSector
        }
    }
}

/*
 * Groups several small callbacks behind one function type, with caseId picking which body runs.
 * The cases format map entries and bytes, check or match strings, pull a tag out of a record note,
 * and draw a hatch, a triangle or two X shapes on a DrawScope. Each case casts p1 to the type it
 * needs, so a mismatched argument throws ClassCastException.
 */
package com.telriza.app.rtk.session

import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.RecordDto
import com.telriza.app.screens.AppPalette
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * caseId is fixed at construction, and every value outside 0 to 8 runs the else branch.
 */
class RenderLambda(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Same "key:value" form as the NMEA summary text.
            0 -> {
                val it = p1 as Map.Entry<*, *>
                "${it.key}:${it.value}"
            }
            // Java formats a negative Byte as unsigned, so 10 gives "0a" and -1 gives "ff".
            1 -> {
                val it = p1 as Byte
                "%02x".format(
                    it
                )
            }
            // Only checks the type and returns Unit.
            2 -> {
                p1 as String
                kotlin.Unit
            }
            3 -> {
                p1 as BuildingDto
                kotlin.Unit
            }
            // Case-sensitive prefix test that returns a Boolean.
            4 -> {
                val it = p1 as String
                it.startsWith(
                    "房屋坐向",
                    false
                )
            }
            // Captures the text between the literal marker and the first ASCII or full-width
            // colon, with colons and '·' excluded. A null note is matched as empty and gives null.
            5 -> {
                val it = p1 as RecordDto
                val m = """关联([^:：·]+)[:：]""".toRegex()
                    .find(
                        it.note ?: ""
                    )
                m?.groupValues?.get(
                    1
                )
            }
            6 -> {
                val it = p1 as DrawScope
                val step = with(it) {
                    8.dp.toPx()
                }
                val stroke = with(it) {
                    1.dp.toPx()
                }
                val size = it.size
                // 0.70710677 is 1/√2. diag is (w + h)/√2, the largest perpendicular distance along
                // the 45° direction.
                val diag = (size.width + size.height) * 0.70710677f
                var index = stroke / 2f
                // Each line satisfies x + y = √2·index, so lines are `step` apart measured
                // perpendicularly and sweep x + y up to w + h. The endpoints reach diag past t on
                // both axes, so each line runs beyond the canvas edges.
                while (index <= diag) {
                    val t = index * 0.70710677f
                    it.drawLine(
                        color = Color.Black.copy(
                            alpha = 0.06f
                        ),
                        start = Offset(
                            x = t + diag,
                            y = t - diag
                        ),
                        end = Offset(
                            x = t - diag,
                            y = t + diag
                        ),
                        strokeWidth = stroke
                    )
                    index += step
                }
                kotlin.Unit
            }
            7 -> {
                val it = p1 as DrawScope
                // Works on a 24-unit grid. For a 48 px canvas s = 2, and the vertices are (14,8),
                // (40,24) and (14,40), a triangle pointing right.
                val s = it.size.minDimension / 24f
                val path = Path()
                path.moveTo(
                    7f * s,
                    4f * s
                )
                path.lineTo(
                    20f * s,
                    12f * s
                )
                path.lineTo(
                    7f * s,
                    20f * s
                )
                path.close()
                it.drawPath(
                    path = path,
                    color = Color.Black
                )
                kotlin.Unit
            }
            8 -> {
                val it = p1 as DrawScope
                val c = Offset(
                    x = it.size.width / 2f,
                    y = it.size.height / 2f
                )
                // The X uses the shorter side, so it stays square and centred on a non-square
                // canvas.
                val d = it.size.minDimension / 2f
                it.drawLine(
                    color = AppPalette.ink3,
                    start = Offset(
                        x = c.x - d,
                        y = c.y - d
                    ),
                    end = Offset(
                        x = c.x + d,
                        y = c.y + d
                    ),
                    strokeWidth = 2f,
                    cap = StrokeCap.Round
                )
                it.drawLine(
                    color = AppPalette.ink3,
                    start = Offset(
                        x = c.x - d,
                        y = c.y + d
                    ),
                    end = Offset(
                        x = c.x + d,
                        y = c.y - d
                    ),
                    strokeWidth = 2f,
                    cap = StrokeCap.Round
                )
                kotlin.Unit
            }
            else -> {
                // Unlike case 8, these diagonals run corner to corner, so the X stretches with the
                // canvas.
                val it = p1 as DrawScope
                val c = Color(
                    4288450162L
                )
                val sw = with(it) {
                    1.8.dp.toPx()
                }
                it.drawLine(
                    color = c,
                    start = Offset(
                        x = 0f,
                        y = 0f
                    ),
                    end = Offset(
                        x = it.size.width,
                        y = it.size.height
                    ),
                    strokeWidth = sw,
                    cap = StrokeCap.Round
                )
                it.drawLine(
                    color = c,
                    start = Offset(
                        x = it.size.width,
                        y = 0f
                    ),
                    end = Offset(
                        x = 0f,
                        y = it.size.height
                    ),
                    strokeWidth = sw,
                    cap = StrokeCap.Round
                )
                kotlin.Unit
            }
        }
    }
}

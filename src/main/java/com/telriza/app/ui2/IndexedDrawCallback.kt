/*
 * Dispatches one of several small callbacks by _method and returns the branch result, which is
 * Unit for the draw branches.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.telriza.app.luopanapi.ApiResponse

internal class IndexedDrawCallback(private val _method: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (_method) {
            0 -> { (p1 as GraphicsLayerScope).g(-4f) }
            1 -> {
                // Two crossing gold lines on an 18-unit grid
                val p = p1 as DrawScope
                // unit splits the value from L0.g_2.d into 18 steps. With 36, unit is 2, so the
                // lines run between 6 and 30 with stroke width 3.2.
                val unit = L0.g_2.d(p.b()) / 18f
                val color = AppColors.gold
                val near = 3 * unit
                val nearPoint = Offset(near, near)
                val far = unit * 15
                val farPoint = Offset(far, far)
                val strokeWidth = 1.6f * unit
                // The two diagonals make an X inset 3 units from each side; round caps extend each
                // end by half the stroke.
                p.drawLine(color, nearPoint, farPoint, strokeWidth, StrokeCap.Round)
                p.drawLine(AppColors.gold, Offset(far, near), Offset(near, far), strokeWidth, StrokeCap.Round)
            }
            2 -> {
                val response = p1 as ApiResponse
                val key = response.key; val value = response.value
                // Turns a response into a key/value pair.
                Pair(key, value)
            }
            3 -> { drawCompass(p1 as DrawScope) }
            else -> {
                // The cast throws on a non-Int, but the Int's value is otherwise unused, and the
                // same fixed string is always returned.
                p1 as Int
                v4.p_2.a
                "祭主"
            }
        }
    }
}

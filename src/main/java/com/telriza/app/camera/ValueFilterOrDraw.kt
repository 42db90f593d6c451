/*
 * Acts either as a predicate that matches pending results by record id or as a draw lambda for a
 * tinted top line.
 */
package com.telriza.app.camera

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ValueFilterOrDraw(val value: Long, val kind: Int) : Function1<Any?, Any> {
    // 0：按 recordId 过滤 Pending；其他：value 为颜色值，在顶部画一条 1dp 高的细线
    override fun invoke(obj: Any?): Any {
        if (kind == 0) {
            return((obj as CameraCompassResultBus.Pending).recordId == value)
        }
        val d: DrawScope = obj as DrawScope
        // Alpha is forced to 0.12 whatever the given color. At density 3, 1dp becomes a strip 3px
        // high.
        d.drawRect(Color(value.toULong()).copy(alpha = 0.12f), size = Size(d.size.width, with(d) { 1.dp.toPx() }))
        return Unit
    }

}

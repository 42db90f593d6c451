/*
 * Canvas draw callback that first has LuBanRuler paint the ruler, then overlays a pointer on top
 * of it. The ruler offset, door type and cun come from the supplied MutableState holders. Those
 * holders are read inside invoke, so each draw uses their current values rather than the values
 * from construction time. The three Paint objects are passed through to LuBanRuler unchanged.
 */
package com.telriza.app.screens

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class CompassPointerDrawer(
    val pointerWidth: Float,
    val pointerOffset: Float,
    val backgroundPaint: Paint,
    val fieldBgPaint: Paint,
    val pointerPaint: Paint,
    val offsetState: MutableState<Float>,
    val doorTypeState: MutableState<m4.e_2>,
    val cunState: MutableState<Int>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val offsetPx = LuBanRuler.getOffset(offsetState)
        LuBanRuler.drawRuler(
            scope = scope,
            width = pointerWidth,
            pointerOffset = pointerOffset,
            offset = offsetPx,
            doorType = doorTypeState.value,
            cun = LuBanRuler.getCun(cunState),
            backgroundPaint = backgroundPaint,
            fieldBgPaint = fieldBgPaint,
            pointerPaint = pointerPaint
        )
        // Centre of the canvas in pixels; for example, a width of 300 gives 150, so the 3px line
        // spans 148.5 to 151.5.
        val centerX = scope.size.width / 2f
        val mainColor = LuBanRuler.getPointerColor()
        // Vertical centre line with a small triangle marker at the top edge.
        scope.drawRect(
            color = mainColor,
            topLeft = Offset(centerX - 1.5f, 0f),
            size = Size(3f, scope.size.height)
        )
        // Triangle with corners at centerX±9 on the top edge and its tip at (centerX, 12), making
        // an 18px-wide marker that points down.
        scope.drawPath(
            path = Path().apply { moveTo(centerX - 9f, 0f); lineTo(9f + centerX, 0f); lineTo(centerX, 12f); close() },
            color = mainColor
        )
    }
}

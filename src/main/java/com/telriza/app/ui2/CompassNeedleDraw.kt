/*
 * Draws the compass ruler and a fixed pointer. The angle, unit system and offset states are read
 * on every draw call. The ruler is drawn first, using cx and cy. The pointer is then drawn on top,
 * centred on the canvas width rather than on cx, so it stays put while the ruler moves beneath it.
 */
package com.telriza.app.ui2

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import measure.UnitSystem

class CompassNeedleDraw(
    private val cx: Float,
    private val cy: Float,
    private val needlePaint: Paint,
    private val ringPaint: Paint,
    private val tickPaint: Paint,
    private val angleStateDelegate: MutableState<Float>,
    private val scaleDelegate: MutableState<UnitSystem>,
    private val offsetStateDelegate: MutableState<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val angle = readFloatValue(angleStateDelegate)
        val unitSystem = scaleDelegate.value
        val offset = readFloatState(offsetStateDelegate)
        drawRuler(scope, cx, cy, angle, unitSystem, offset, needlePaint, ringPaint, tickPaint)
        val w = scope.size.width
        val cxp = w / 2f
        val h = scope.size.height
        // A 3-pixel bar spans the full height. For example, width 400 gives cxp 200 and a bar from
        // x 198.5 to 201.5.
        scope.drawRect(color = getPointerColor(), topLeft = Offset(cxp - 1.5f, 0f), size = Size(3f, h))
        // An 18-pixel-wide triangle sits at the top edge with its tip 12 pixels down, drawn in the
        // same colour as the bar to cap it.
        val p = Path().apply {
            moveTo(cxp - 9f, 0f)
            lineTo(cxp + 9f, 0f)
            lineTo(cxp, 12f)
            close()
        }
        scope.drawPath(p, color = getPointerColor())
    }
}

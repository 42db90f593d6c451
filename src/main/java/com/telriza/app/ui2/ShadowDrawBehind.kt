/*
 * Paints a soft shadow behind content as a DrawScope callback: the bounds grow by offsetX on every
 * side, shift down by offsetY, and one blurred rounded rectangle is drawn.
 */
package com.telriza.app.ui2

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/** 圆角矩形阴影:在内容之后用 BlurMaskFilter(NORMAL 模糊)画圆角矩形。 */
internal class ShadowDrawBehind(
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val cornerRadius: Dp,
    private val blurRadius: Dp,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val ox = offsetX.toPx()
            val oy = offsetY.toPx()
            // 矩形向四周外扩 ox,再整体下移 oy
            val left = -ox
            // For example, offsetX 4px and offsetY 2px on a 100×50 area give -4, -2, 104, 56.
            val top = -ox + oy
            val right = size.width + ox
            val bottom = size.height + ox + oy
            if (right <= left || bottom <= top) return
            // Clamped at zero because a negative offsetX may exceed cornerRadius.
            val radius = (cornerRadius.toPx() + ox).coerceAtLeast(0f)
            val paint = Paint().apply {
                isAntiAlias = true
                this.color = this@ShadowDrawBehind.color.toArgb()
                val sigma = blurRadius.toPx() / 2f
                val blur = sigma - 0.5f
                // A blurRadius of 8px gives sigma 4, blur 3.5 and a mask radius of about 6.06; at
                // 1px or less no mask is set, so the edges stay sharp.
                if (blur > 0f) this.maskFilter = BlurMaskFilter(blur / 0.57735f, BlurMaskFilter.Blur.NORMAL)
            }
            drawIntoCanvas {
                it.nativeCanvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
            }
        }
    }
}

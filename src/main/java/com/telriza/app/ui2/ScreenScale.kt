/*
 * Converts design-spec pixel sizes into screen units scaled by the screen width w. Canvas sizes
 * use a 393 design width and stay as floats; font sizes use a 750 design width and are floored to
 * whole pixels before density turns them into sp.
 */
package com.telriza.app.ui2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import kotlin.math.floor

class ScreenScale(private val w: Int, private val density: Density) {
    /** 按 393 设计宽度缩放后的浮点值，用于画布绘制尺寸。 */
    fun scaleFromWidth(designPx: Int): Float = designPx.toFloat() * w / 393f

    /** 750 设计稿像素 → 按屏宽缩放并取整后的 sp。 */
    fun scaledSp(designPx: Int): TextUnit {
        val px = floor(designPx * w / 750f)
        return with(density) { px.toSp() }
    }

    /** 26 设计像素字号的 1.3 倍行高（sp）。 */
    fun scaledLineHeight(): TextUnit {
        // Example: w = 1080 gives floor(37.44) = 37 px, and times 1.3 gives 48.1 px before
        // conversion to sp.
        val fontPx = floor(26 * w / 750f) * 1.3f
        return with(density) { fontPx.toSp() }
    }

    fun toSp(px: Float): TextUnit = with(density) { px.toSp() }
}

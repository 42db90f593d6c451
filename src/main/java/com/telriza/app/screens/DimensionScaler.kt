/*
 * Converts design-grid sizes into Compose units in proportion to the screen width in pixels. Dp
 * sizes use a 393-wide grid and text sizes a 750-wide grid.
 */
package com.telriza.app.screens

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlin.math.floor

class DimensionScaler(
    private val screenWidthPx: Int,
    private val density: Density
) {
    fun scaleWidth(dp: Int): Dp {
        return with(density) { (dp.toFloat() * screenWidthPx / 393f).toDp() }
    }

    fun scaleFromDesign750(px: Int): TextUnit {
        val scaled = floor(px * screenWidthPx / 750f)
        return with(density) { scaled.toSp() }
    }

    fun fontSizeSp(px: Int = 26): TextUnit {
        // px on the 750 grid, then enlarged by 1.3.
        val scaled = floor(px * screenWidthPx / 750f).toFloat()
        // With screenWidthPx 1080, fontSizeSp(26) floors 26*1080/750=37.44 to 37, then 37*1.3=48.1
        // px becomes sp.
        return with(density) { (scaled * 1.3f).toSp() }
    }

    fun dpToSp(dp: Dp): TextUnit = with(density) { dp.toSp() }

    /** 正文行高：26 号字的 1.16 倍 */
    val lineHeight: TextUnit get() = fontSizeSp(26) * 1.16f
}

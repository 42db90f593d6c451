package com.telriza.app.screens

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import kotlin.math.floor

class DimensionScaler(
    private val screenWidthPx: Int,
    private val density: Density
) {
    fun scaleWidth(dp: Int): Float {
        // With 393 as the reference width, 16 on a 786 px screen gives 32.
        return dp.toFloat() * screenWidthPx / 393f
    }

    fun scaleFromDesign750(px: Int): TextUnit {
        // Floored in pixels before conversion: 30 on 1080 px gives 43.
        val scaled = floor(px * screenWidthPx / 750f)
        return with(density) { scaled.toSp() }
    }

    fun fontSizeSp(): TextUnit {
        // Fixed 26 on the 750 grid, then enlarged by 1.3.
        val scaled = floor(26 * screenWidthPx / 750f).toFloat()
        return with(density) { (scaled * 1.3f).toSp() }
    }

    fun dpToSp(dp: Float): TextUnit = with(density) { dp.toSp() }
}

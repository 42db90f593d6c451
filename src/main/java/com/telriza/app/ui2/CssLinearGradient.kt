/*
 * Builds a shader brush that follows CSS linear-gradient angles. The gradient line runs through
 * the centre of the drawing area. Its length is chosen so that the first and last colours land on
 * opposite corners. The init block checks the colour and stop lists once at construction, and
 * createShader recomputes the end points for each size.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * 按 CSS linear-gradient 角度语义绘制的 Brush，渐变线穿过画布中心：
 * - 0° 下→上；90° 左→右；180° 上→下；270° 右→左。
 */
class CssLinearGradient(
    private val degrees: Float,
    private val colors: List<Color>,
    private val stops: List<Float>,
) : ShaderBrush() {
    private val tileMode = TileMode.Clamp

    init {
        // Both checks throw IllegalArgumentException, so an invalid gradient fails at
        // construction, not when it is drawn.
        require(colors.size >= 2) { "CssLinearGradient 至少要两个色阶，实际 ${colors.size}" }
        require(stops.size == colors.size) { "colorStops 与 colors 数量必须一致：stops=${stops.size} colors=${colors.size}" }
    }

    override fun createShader(size: Size): Shader {
        val rad = Math.toRadians(degrees.toDouble())
        // The direction is a unit vector with y negated because screen y grows downward. At 0° it
        // is (0, -1), which points up.
        val dx = sin(rad); val dy = -cos(rad)                 // 0°=向上；90°=向右；180°=向下
        // half is half the width and height projected onto the direction. For a 200×100 area at
        // 90°, half is 100, giving a start of (0, 50) and an end of (200, 50). At 45°, half is
        // about 106.1, giving a start near (25, 125) and an end near (175, -25).
        val half = (abs(size.width * dx) + abs(size.height * dy)) / 2.0
        val cx = size.width / 2.0; val cy = size.height / 2.0
        // The start point lies half a length behind the centre and the end point half a length
        // ahead of it.
        val sx = cx - dx * half; val sy = cy - dy * half
        val ex = cx + dx * half; val ey = cy + dy * half
        return LinearGradientShader(
            from = Offset(sx.toFloat(), sy.toFloat()),
            to = Offset(ex.toFloat(), ey.toFloat()),
            colors = colors, colorStops = stops, tileMode = tileMode,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CssLinearGradient) return false
        // Equality compares every input, so an equal brush that is rebuilt does not count as a
        // change to Compose.
        return degrees == other.degrees && colors == other.colors && stops == other.stops &&
            tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var result = degrees.hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + stops.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String = "CssLinearGradient(${degrees}deg, colors=$colors, stops=$stops)"
}

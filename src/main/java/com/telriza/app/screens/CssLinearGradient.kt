/*
 * Compose brush that paints a linear gradient at any CSS-style angle, building a new shader for
 * each draw size. The angle becomes a direction vector, and the gradient line is sized so that its
 * ends pass through the box's outermost corners, as in CSS. Value equality lets Compose treat
 * identical brushes as unchanged.
 */
package com.telriza.app.screens

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** 任意角度线性渐变 Brush。 */
class CssLinearGradient(
    /** CSS 风格角度：0=从下到上，90=从左到右，180=从上到下，270=从右到左 */
    private val degrees: Float,
    private val colors: List<Color>,
    private val stops: List<Float>,
) : ShaderBrush() {

    /**
     * Fixed to Clamp, so the end colours fill any area beyond the gradient line.
     */
    private val tileMode = TileMode.Clamp

    /**
     * Rejects fewer than two colours or a stops list of a different length, throwing
     * IllegalArgumentException at construction.
     */
    init {
        require(colors.size >= 2) { "CssLinearGradient 至少要两个色阶，实际 ${colors.size}" }
        require(stops.size == colors.size) {
            "colorStops 与 colors 数量必须一致：stops=${stops.size} colors=${colors.size}"
        }
    }

    override fun createShader(size: Size): Shader {
        // CSS 约定：角度 0 = 起点在底边中点、终点在顶边中点。
        // Compose 坐标系 Y 向下，所以朝向为 (sin θ, -cos θ)。
        val rad = Math.toRadians(degrees.toDouble())
        val dirX = sin(rad)
        val dirY = -cos(rad)
        val w = size.width.toDouble()
        val h = size.height.toDouble()
        // Half the box's extent along the direction. For example, 90° on a 200×100 box gives
        // dirX=1 and dirY≈0, so halfProj=100.
        val halfProj = (abs(w * dirX) + abs(h * dirY)) / 2.0
        val cx = w / 2.0
        val cy = h / 2.0
        // Continuing that example, start is (0,50) and end is (200,50), running centre to centre
        // across the width.
        val start = Offset((cx - dirX * halfProj).toFloat(), (cy - dirY * halfProj).toFloat())
        val end = Offset((cx + dirX * halfProj).toFloat(), (cy + dirY * halfProj).toFloat())
        return LinearGradientShader(start, end, colors, stops, tileMode)
    }

    /**
     * Compares the same four fields that hashCode mixes, so equal brushes hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CssLinearGradient) return false
        return degrees == other.degrees &&
            colors == other.colors &&
            stops == other.stops &&
            tileMode == other.tileMode
    }

    override fun hashCode(): Int {
        var r = degrees.hashCode()
        r = 31 * r + colors.hashCode()
        r = 31 * r + stops.hashCode()
        r = 31 * r + tileMode.hashCode()
        return r
    }

    override fun toString(): String =
        "CssLinearGradient(${degrees}deg, colors=$colors, stops=$stops)"
}

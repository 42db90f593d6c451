/*
 * Draws an icon into a DrawScope on a 24-unit grid scaled to the canvas width. The icon is two
 * ellipses, each with a small triangular tail, plus two dots inside each ellipse.
 */
package com.telriza.app.shop

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function1

/** 聊天气泡图标（Canvas 绘制）：两个带尾巴的椭圆与其中的圆点。 */
class CartIconDrawer(
    private val strokeColor: Long,
    private val dotColor: Long,
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // s maps the 24-unit design grid to pixels. For example, a canvas 48px wide gives s = 2,
        // which places the first ellipse's centre at 17.4, 17.8.
        val s = drawScope.size.width / 24f
        val stroke = strokeColor
        fun dot(cx: Float, cy: Float, rx: Float, ry: Float, c: Long) = drawDot(drawScope, s, cx, cy, rx, ry, c)
        fun tri(a: Pair<Float, Float>, b: Pair<Float, Float>, c: Pair<Float, Float>, col: Long) = drawTriangle(drawScope, s, a, b, c, col)
        dot(8.7f, 8.9f, 6.7f, 5.4f, stroke)
        tri(Pair(3.5f, 12.6f), Pair(2.3f, 15.7f), Pair(5.7f, 13.6f), stroke)
        dot(16.6f, 14.5f, 5.1f, 4.1f, stroke)
        tri(Pair(20.6f, 17.6f), Pair(21.8f, 20.0f), Pair(18.8f, 18.4f), stroke)
        // The dots are drawn last, so they paint over the ellipses.
        dot(6.5f, 8.6f, 1.05f, 1.05f, dotColor)
        dot(10.9f, 8.6f, 1.05f, 1.05f, dotColor)
        dot(14.9f, 14.1f, 0.9f, 0.9f, dotColor)
        dot(18.5f, 14.1f, 0.9f, 0.9f, dotColor)
    }
}

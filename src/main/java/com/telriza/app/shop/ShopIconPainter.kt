/*
 * Paints an icon into the Compose DrawScope given as the untyped argument, on a 24-unit grid:
 * bubbles and triangles in shapeColor first, then four small dots in dotColor.
 */
package com.telriza.app.shop

import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws the two-bubble icon on a 24-unit grid scaled to the canvas. */
class ShopIconPainter(
    val shapeColor: Long,
    val dotColor: Long,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val scope = value as DrawScope
        // One grid unit in pixels, taken from the shorter side so the icon fits; a 48x36 canvas
        // gives 36 / 24 = 1.5.
        val divisor = scope.size.minDimension / 24f
        drawBubbleTail(scope, divisor, 8.7f, 8.9f, 6.7f, 5.4f, shapeColor)
        drawTriangle(scope, divisor, Pair(3.5f, 12.6f), Pair(2.3f, 15.7f), Pair(5.7f, 13.6f), shapeColor)
        drawBubbleTail(scope, divisor, 16.6f, 14.5f, 5.1f, 4.1f, shapeColor)
        drawTriangle(scope, divisor, Pair(20.6f, 17.6f), Pair(21.8f, 20.0f), Pair(18.8f, 18.4f), shapeColor)
        // The dots come after the shapes so they paint on top of them.
        drawBubbleTail(scope, divisor, 6.5f, 8.6f, 1.05f, 1.05f, dotColor)
        drawBubbleTail(scope, divisor, 10.9f, 8.6f, 1.05f, 1.05f, dotColor)
        drawBubbleTail(scope, divisor, 14.9f, 14.1f, 0.9f, 0.9f, dotColor)
        drawBubbleTail(scope, divisor, 18.5f, 14.1f, 0.9f, 0.9f, dotColor)
        return Unit
    }
}

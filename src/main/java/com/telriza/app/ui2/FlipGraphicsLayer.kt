/*
 * Mirrors a graphics layer by setting the scale to -1 on each flagged axis and to 1 otherwise;
 * with both flags false the layer is left unchanged.
 */
package com.telriza.app.ui2

import androidx.compose.ui.graphics.GraphicsLayerScope

private class FlipGraphicsLayer(
    private val flipX: Boolean,
    private val flipY: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = if (flipX) -1f else 1f
        graphicsLayer.scaleY = if (flipY) -1f else 1f
    }
}

/*
 * Handles a tap by finding the drawn point closest to it and reporting that point's index, but
 * only if it lies within hitRadius.
 */
package com.telriza.app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 点击拾取最近点：按当前画布尺寸把点位换算到画布坐标，取离点击处最近的一个，
 * 距离不超过 hitRadius 时回调 onNearest(点下标)。
 */
internal class NearestPointSearch(
    private val pts: List<DrawEvent>,
    private val scope: PointerInputScope,
    private val scale: Float,
    private val hitRadius: Float,
    private val onNearest: (Int) -> Unit,
) : (Offset) -> Unit {
    override fun invoke(tap: Offset) {
        // The points are converted again on every tap, using the current pointer area size and
        // scale, so a resized canvas is still hit correctly.
        val canvas = toCanvasPoints(pts, scope.size.width.toFloat(), scope.size.height.toFloat(), scale)
        val nearest = canvas.withIndex().minByOrNull { (_, p) -> (p - tap).getDistance() } ?: return
        if (canvas.isEmpty()) return
        val d = (canvas[nearest.index] - tap).getDistance()
        // A tap farther than hitRadius from every point is ignored. For example, with hitRadius
        // 24, a nearest distance of 30 calls nothing.
        if (d <= hitRadius) onNearest(nearest.index)
    }
}

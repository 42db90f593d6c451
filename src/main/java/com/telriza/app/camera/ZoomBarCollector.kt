/*
 * Turns vertical drags into zoom values: the touch-down position and each later drag step are
 * passed on toward onZoom.
 */
package com.telriza.app.camera

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun ZoomBarCollector(
    scope: PointerInputScope,
    onZoom: (Float) -> Unit
) {
    val zoomAction = ZoomFractionAction(scope, onZoom)
    val sliderHandler = SliderProgressHandler(scope, onZoom)

    // The drag-start handler is a kind-0 ZoomFractionAction.
    scope.detectVerticalDragGestures(onDragStart = zoomAction, onVerticalDrag = sliderHandler)
}

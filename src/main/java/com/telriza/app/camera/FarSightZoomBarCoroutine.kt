/*
 * Builds the pointer input block for the zoom bar: a drag start jumps the zoom to the touched
 * height, and later vertical drags go to ZoomDragHandler, with both reporting through onZoom.
 */
package com.telriza.app.camera

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

fun farSightZoomGesture(onZoom: (Float) -> Unit): suspend PointerInputScope.() -> Unit = {
    val onDragStart = CameraEffectLambda(this, 0, onZoom)
    val onVerticalDrag = ZoomDragHandler(this, onZoom)
    detectVerticalDragGestures(
        onDragStart = { offset -> onDragStart(offset) },
        onVerticalDrag = onVerticalDrag,
    )
}

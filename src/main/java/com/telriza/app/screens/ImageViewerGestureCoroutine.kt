/*
 * Feeds pinch and drag gestures into the caller's scale and offset state. Zoom multiplies the
 * current scale, so a scale of 2 with a zoom of 1.5 becomes 3. Pan is added to the offset.
 */
package com.telriza.app.screens

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** 全图查看的变换手势：缩放与平移。 */
suspend fun PointerInputScope.detectViewerGestures(
    scale: MutableState<Float>,
    offset: MutableState<Offset>
) {
    detectTransformGestures { _, pan, zoom, _ ->
        scale.value = scale.value * zoom; offset.value = offset.value + pan
    }
}

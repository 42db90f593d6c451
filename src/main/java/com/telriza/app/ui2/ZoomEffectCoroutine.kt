/*
 * Connects transform gestures on a pointer input scope to the shared scale and offset states
 * through one handler per call.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 全图查看器的手势监听：变换手势交给 [ImageTransformHandler] 更新 scale 与 offset。
 */
class ZoomEffectCoroutine(
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>,
) {
    suspend fun invoke(scope: PointerInputScope) {
        val handler = ImageTransformHandler(scale, offset)
        // Suspends for as long as the pointer input is active and keeps feeding each pan and zoom
        // to the handler.
        scope.detectTransformGestures(onGesture = handler)
    }
}

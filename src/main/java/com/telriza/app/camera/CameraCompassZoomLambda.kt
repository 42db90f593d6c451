/*
 * Attaches pinch-zoom handling to a pointer input scope. Every transform gesture goes to a
 * ZoomGestureHandler that shares the camera and zoom states with the caller.
 */
package com.telriza.app.camera

import androidx.camera.core.Camera
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CameraCompassZoomLambda(
    private val cameraDelegate: MutableState<Camera?>,
    private val zoomDelegate: MutableState<Float>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTransformGestures(onGesture = ZoomGestureHandler(cameraDelegate, zoomDelegate))
    }
}

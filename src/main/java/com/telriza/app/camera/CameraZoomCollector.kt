package com.telriza.app.camera

import androidx.compose.runtime.MutableState

// Feeds pointer input on the preview into the zoom gesture handler.
suspend fun CameraZoomCollector(
    scope: Z0.C_2,
    cameraState: MutableState<C.k_2?>,
    zoomState: MutableState<Float?>
) {
    // The caller's state holders are passed on as they are, so both sides share them.
    A4.b_2.o(scope, ZoomGestureHandler(cameraState, zoomState))
}

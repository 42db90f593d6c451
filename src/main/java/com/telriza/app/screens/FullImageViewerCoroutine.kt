package com.telriza.app.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handling for the full-screen image viewer: a double tap resets the zoom,
 * a single tap closes the viewer.
 */
suspend fun FullImageViewerCoroutine(
    scope: PointerInputScope,
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
    onDismiss: () -> Unit,
) {
    // Suspends for as long as the pointer input runs. Because a double-tap handler is set, a
    // single tap closes the viewer only after the double-tap timeout passes.
    scope.detectTapGestures(
        onDoubleTap = {
            scale.value = 1f
            offset.value = Offset.Zero
        },
        onTap = { onDismiss() },
    )
}

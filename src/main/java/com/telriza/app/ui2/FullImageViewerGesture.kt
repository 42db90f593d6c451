/*
 * Installs tap handling for the full-image viewer and writes to the zoom and pan state it is
 * given.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Double tap resets the zoom; a single tap dismisses the viewer.
private suspend fun PointerInputScope.FullImageViewerGesture(
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
    onDismiss: () -> Unit,
) {
    // Because onDoubleTap is supplied, onTap is held back until a second tap can no longer arrive.
    detectTapGestures(
        onDoubleTap = {
            scale.value = 1f
            offset.value = Offset.Zero
        },
        onTap = { onDismiss() },
    )
}

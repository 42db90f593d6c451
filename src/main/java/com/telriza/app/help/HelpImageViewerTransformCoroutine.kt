/*
 * Handles pinch and drag for the help image viewer by writing into three shared float states the
 * caller reads for display.
 */
package com.telriza.app.help

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.HelpImageViewerTransformCoroutine(
	scale: MutableFloatState,
	offsetX: MutableFloatState,
	offsetY: MutableFloatState,
) {
	// Each gesture event multiplies the scale and clamps it to between 1 and 5, so 4 × 1.5 gives
	// 5. Pans add to the offsets with no bound.
	detectTransformGestures(
		onGesture = { _, pan, zoom, _ ->
			scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 5f)
			offsetX.floatValue = offsetX.floatValue + pan.x
			offsetY.floatValue = offsetY.floatValue + pan.y
		},
	)
}

/*
 * Snaps a swipe-to-delete row to its resting position when a drag ends, based on whether it is
 * open.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// ==================== Coroutine for snapping swipe open/closed ====================

private class SwipeDeleteDragCoroutine(private val revealPx: Float, private val open: MutableState<Boolean>, private val dragX: MutableFloatState) : suspend CoroutineScope.(Offset) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, offset: Offset) {
        // The offset is ignored. With revealPx 200, an open row rests at -200 and a closed row at
        // 0.
        this.dragX.floatValue = if (this.open.value) -this.revealPx else 0.0f
    }
}

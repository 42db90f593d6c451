/*
 * Settles a swipe when the drag ends: it decides whether the row stays open and clears the drag
 * offset.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SwipeSettleCoroutine(
    private val revealPx: Float,
    private val dragX: MutableFloatState,
    private val open: MutableState<Boolean>,
) : suspend CoroutineScope.(Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // 拖过半宽即展开，否则弹回
        open.value = dragX.floatValue < -revealPx / 2f
        dragX.floatValue = 0f
    }
}

/*
 * Settles a swipe-to-reveal row when a drag ends; the fling velocity plays no part in the
 * decision.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// 拖动结束：左拖超过露出宽度的一半即保持展开，随后偏移归零。
class SwipeDeleteSettle(
    private val revealPx: Float,
    private val dragX: MutableFloatState,
    private val open: MutableState<Boolean>,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        // With revealPx 120 the threshold is -60: a release at -80 opens the row, while one at -40
        // closes it.
        open.value = dragX.floatValue < -(revealPx / 2f)
        dragX.floatValue = 0f
    }
}

/*
 * Snaps a swipe row's horizontal offset to its resting position when invoked, ignoring both the
 * scope and the offset arguments.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** SwipeDeleteRow 的拖动回调：按 open 状态把 dragX 定到展开（-revealPx）或收起（0）的位置。 */
internal class SwipeDeleteRowCoroutine(
    private val revealPx: Float,
    private val dragX: MutableFloatState,
    private val open: MutableState<Boolean>,
) : suspend (CoroutineScope, Offset) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, p2: Offset) {
        // Open rows slide left by revealPx, e.g. 80 gives -80.
        dragX.floatValue = if (open.value) -revealPx else 0f
    }
}

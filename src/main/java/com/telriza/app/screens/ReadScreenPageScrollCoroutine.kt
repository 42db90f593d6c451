package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Scrolls the pager to the page whose range contains the given position.
class ReadScreenPageScrollCoroutine(
    private val pager: g0.T_2,
    private val pagesDelegate: MutableState<List<IntRange>>,
    private val ds: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // indexOfFirst gives -1 when no range holds ds; coerceIn turns that into 0 (first page).
        // The upper bound is floored at 0 so an empty list never makes coerceIn throw.
        val idx = pagesDelegate.value.indexOfFirst { ds in it.first..it.last }
            .coerceIn(0, (pagesDelegate.value.size - 1).coerceAtLeast(0))
        pager.g(idx)
    }
}

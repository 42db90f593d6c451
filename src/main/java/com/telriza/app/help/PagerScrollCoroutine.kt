/*
 * Jumps a pager straight to a page without animation and suspends until the jump settles.
 */
package com.telriza.app.help

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.PagerScrollCoroutine(
	pagerState: PagerState,
	index: Int,
) {
	pagerState.scrollToPage(index)
}

/*
 * Scrolls the pager to the page whose day range contains ds.
 */
package com.telriza.app.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

suspend fun PagerScrollToDayEffect(pager: PagerState, pages: MutableState<List<IntRange>>, ds: Int) {
    val idx = pages.value.indexOfFirst { ds in it.first..it.last }
    // A missing day gives -1, and an empty list gives an upper bound of 0, so both cases land on
    // page 0.
    val target = idx.coerceIn(0, (pages.value.size - 1).coerceAtLeast(0))
    pager.scrollToPage(target)
}

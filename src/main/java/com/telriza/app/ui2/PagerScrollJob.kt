/*
 * Scrolls the pager to the page whose range contains ds, and runs again whenever ds or the page
 * list changes.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun PagerScrollJob(
    pager: PagerState,
    pagesState: MutableState<List<IntRange>>,
    ds: Int,
) {
    LaunchedEffect(ds, pagesState.value) {
        val idx = pagesState.value.indexOfFirst { ds in it.first..it.last }
        // No match gives -1, which is coerced to page 0; an empty list gives bounds 0..0, also
        // page 0.
        pager.scrollToPage(idx.coerceIn(0, pagesState.value.lastIndex.coerceAtLeast(0)))
    }
}

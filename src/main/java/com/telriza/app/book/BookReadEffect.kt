/*
 * Moves the reader view to block bi, using the pager when readMode is 1 and the list otherwise. It
 * suspends until the scroll animation completes.
 */
package com.telriza.app.book

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

/** 滚动到第 bi 个段落：翻页模式下定位到包含该段落的页，否则滚动列表 */
suspend fun bookReadEffect(
    blockMarks: List<Pair<Int, Int>>,
    bi: Int,
    pagerState: PagerState,
    listState: LazyListState,
    blocks: List<Pair<Int, String>>,
    readMode: MutableState<Int>,
    pages: MutableState<List<IntRange>>
) {
    if (readMode.value == 1) {
        val mark = blockMarks.getOrNull(bi) ?: return
        // This takes the first page range that contains the mark's first value; for example, with
        // pages 0..4 and 5..9 and a mark of 7, pi is 1.
        val pi = pages.value.indexOfFirst { mark.first <= it.last && it.first <= mark.first }
        if (pi >= 0) pagerState.animateScrollToPage(pi)
    } else if (blocks.isNotEmpty()) {
        // bi is clamped, so with 5 blocks a bi of 12 scrolls to item 4.
        listState.animateScrollToItem(bi.coerceIn(0, blocks.lastIndex))
    }
}

/*
 * A suspend callable that scrolls the reader to block bi, using the pager or the list depending on
 * readMode.
 */
package com.telriza.app.book

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// 跳到第 bi 段:翻页模式滚到包含该段起始位置的页,滚动模式滚到该段条目
class ReadScreenPagerEffect(
    private val blockMarks: List<Pair<Int, Int>>,
    private val bi: Int,
    private val pagerState: PagerState,
    private val listState: LazyListState,
    private val blocks: List<Pair<Int, String>>,
    private val readMode: MutableState<Int>,
    private val pages: MutableState<List<IntRange>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (readMode.value == 1) {
            // Only the first value of the mark is used, as the block's start position; a bi with
            // no mark leaves the pager where it is.
            val (ps, _) = blockMarks.getOrNull(bi) ?: return
            val idx = pages.value.indexOfFirst { ps in it }
            // If no page range contains that position, nothing scrolls.
            if (idx >= 0) pagerState.scrollToPage(idx)
        } else {
            // Clamps bi into the block list, e.g. bi 12 with 10 blocks scrolls to item 9.
            if (blocks.isNotEmpty()) listState.scrollToItem(bi.coerceIn(0, blocks.lastIndex))
        }
    }
}

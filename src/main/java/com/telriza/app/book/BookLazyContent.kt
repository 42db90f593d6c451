/*
 * Adds one lazy-list item for each entry in BookState.chapters and renders each through
 * BookPageItem. The item index becomes that item's chapter, while the same blocks, marks, list
 * state, pager state and mutable settings are passed to every item, so a write to any of those
 * states is seen by all items.
 */
package com.telriza.app.book

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.TtsSpeaker

/**
 * This is an extension on LazyListScope, so it can only be called inside a lazy list's content
 * block.
 */
fun LazyListScope.BookLazyContent(
    title: String,
    chapterIndex: Int,
    readModeState: MutableState<Int>,
    pagerState: PagerState,
    blocks: List<Pair<Int, String>>,
    blockMarks: List<Pair<Int, Int>>,
    listState: LazyListState,
    qingnangState: TtsSpeaker,
    pagesState: MutableState<List<IntRange>>,
    fontState: MutableState<Int>,
    themeState: MutableState<Int>,
    selectionState: MutableState<BookSelectionState>
) = items(BookState.chapters.size) {
    // chapter is this item's own index, while chapterIndex is the caller's value and is the same
    // for every item.
    BookPageItem(
        chapter = it,
        chapterIndex = chapterIndex,
        blocks = blocks,
        blockMarks = blockMarks,
        modeState = readModeState,
        pager = pagerState,
        pages = pagesState,
        themeState = themeState,
        fontState = fontState,
        listState = listState,
        selectionState = selectionState,
        qingnangState = qingnangState,
        title = title,
    )
}

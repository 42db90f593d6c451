/*
 * Fills a LazyListScope with the table of contents, one ChapterItemContent per entry in
 * BookSession.chapters. Every row gets all of the shared reader state, so tapping a chapter can
 * jump to it and update that state.
 */
package com.telriza.app.book

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.TtsController

// 目录:LazyColumn 列出全部章节
class BookListContent(
    private val content: String,
    private val bookId: Int,
    private val pages: MutableState<List<IntRange>>,
    private val pagerState: PagerState,
    private val blockMarks: List<Pair<Int, Int>>,
    private val blocks: List<Pair<Int, String>>,
    private val listState: LazyListState,
    private val tts: TtsController,
    private val chapterId: MutableState<Int>,
    private val showToc: MutableState<Boolean>,
    private val readMode: MutableState<Int>,
    private val speaking: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The count is read when this runs, and ChapterItemContent indexes the same list with idx,
        // so the list must not shrink in between.
        scope.items(BookSession.chapters.size) { idx ->
            ChapterItemContent(content, bookId, pages, pagerState, blockMarks, blocks, listState, tts, chapterId, showToc, readMode, speaking, idx)
        }
    }
}

/*
 * Renders one table-of-contents row showing the chapter title. The title is red when the chapter's
 * id matches the current chapterId. Its click handler is a ChapterClickAction built from the
 * shared reader state.
 */
package com.telriza.app.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.TtsController
import com.telriza.app.ui2.AppColors

// 目录中的单个章节条目,当前章节高亮
@Composable
fun ChapterItemContent(
    content: String,
    bookId: Int,
    pages: MutableState<List<IntRange>>,
    pagerState: PagerState,
    blockMarks: List<Pair<Int, Int>>,
    blocks: List<Pair<Int, String>>,
    listState: LazyListState,
    tts: TtsController,
    chapterId: MutableState<Int>,
    showToc: MutableState<Boolean>,
    readMode: MutableState<Int>,
    speaking: MutableState<Boolean>,
    idx: Int
) {
    // idx must be within BookSession.chapters, or this indexing throws.
    val c = BookSession.chapters[idx]
    val titleColor = if (c.id == chapterId.value) AppColors.red else AppColors.ink2
    // The handler is kept across recompositions and rebuilt only when a listed key changes.
    // showToc, chapterId, readMode and speaking are not keys, so the handler keeps the holders it
    // was first built with.
    val onClick = remember(content, bookId, pages, pagerState, blockMarks, blocks, listState, tts, c) {
        ChapterClickAction(c, showToc, content, bookId, tts, chapterId, pagerState, blockMarks, blocks, listState, readMode, pages, speaking)
    }
    Text(
        c.title,
        modifier = Modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 13.dp),
        color = titleColor, fontSize = 14.sp
    )
}

/*
 * Draws the two reading-mode chips. The page chip is selected when readMode is 1, and the scroll
 * chip when it is 0. Both chips receive the same reader state: chapter text, block marks and
 * blocks, list and pager states, page ranges, chapter id, restore offset and jump flag. The page
 * chip wraps this state in BookSyncForceTask and the scroll chip in BookSyncTask, and those tasks
 * carry out the switch. The class itself only builds the tasks and shows which mode is selected.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.reader.ReaderColors

internal class PageModeSetting(
    private val colors: ReaderColors,
    private val content: String,
    private val pagesState: MutableState<List<IntRange>>,
    private val pagerState: PagerState,
    private val blockMarks: List<Pair<Int, Int>>,
    private val blocks: List<Pair<Int, String>>,
    private val listState: LazyListState,
    private val bookId: Int,
    private val restoreOffset: MutableState<Int>,
    private val didJump: MutableState<Boolean>,
    private val readMode: MutableState<Int>,
    private val chapterId: MutableState<Int>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // A readMode other than 0 or 1 leaves both chips unselected.
        val isPageMode = readMode.value == 1
        // The task takes the same eleven values in the same order as the scroll chip's task, so a
        // change to one argument list should be mirrored in the other.
        ModeChip(
            "左右翻页",
            isPageMode,
            colors,
            onClick = BookSyncForceTask(
                content,
                bookId,
                readMode,
                pagerState,
                blockMarks,
                blocks,
                listState,
                pagesState,
                chapterId,
                restoreOffset,
                didJump,
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        val isScrollMode = readMode.value == 0
        // Same arguments as the page chip, but wrapped in BookSyncTask instead of the forced
        // variant.
        ModeChip(
            "上下滚动",
            isScrollMode,
            colors,
            onClick = BookSyncTask(
                content,
                bookId,
                readMode,
                pagerState,
                blockMarks,
                blocks,
                listState,
                pagesState,
                chapterId,
                restoreOffset,
                didJump,
            ),
        )
    }
}

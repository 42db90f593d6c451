/*
 * Shows the page-turn mode chips in a Row: one for horizontal paging and one for vertical
 * scrolling. The selected chip follows readMode, where 1 means horizontal and 0 means vertical.
 * Each click passes the same set of values to switchToHorizontal or switchToVertical: the chapter
 * content, the pager and list states, the block data, the book and chapter IDs and the restore
 * flags. Both functions also receive readMode itself.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.reader.ReaderColors

/** 翻页模式设置行：左右翻页 / 上下滚动。 */
internal class PageTurnSettingRow(
    private val colors: ReaderColors,
    private val content: String,
    private val pages: MutableState<List<N4.d_2>>,
    private val pagerState: PagerState,
    private val blockMarks: List<Pair<Int, Int>>,
    private val blocks: List<Pair<Int, String>>,
    private val listState: LazyListState,
    private val bookId: Int,
    private val restoreOffset: MutableState<Int>,
    private val didJump: MutableState<Boolean>,
    private val readMode: MutableState<Int>,
    private val chapterId: MutableState<Int>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val horizontal = readMode.value == 1
        // Remembered against the content, page and scroll inputs, so the handler is rebuilt when
        // they change. readMode and chapterId are read from their MutableState only when the
        // lambda runs.
        val onHorizontal: () -> Unit = remember(content, pages, pagerState, blockMarks, blocks, listState, bookId, restoreOffset, didJump) {
            { switchToHorizontal(content, bookId, readMode, pagerState, blockMarks, blocks, listState, pages, chapterId, restoreOffset, didJump) }
        }
        ReaderChip("左右翻页", horizontal, colors, onClick = onHorizontal)
        Spacer(Modifier.width(8.dp))
        val vertical = readMode.value == 0
        val onVertical: () -> Unit = remember(content, pages, pagerState, blockMarks, blocks, listState, bookId, restoreOffset, didJump) {
            { switchToVertical(content, bookId, readMode, pagerState, blockMarks, blocks, listState, pages, chapterId, restoreOffset, didJump) }
        }
        ReaderChip("上下滚动", vertical, colors, onClick = onVertical)
    }
}

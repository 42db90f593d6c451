/*
 * Draws one chapter entry of the table-of-contents list. When the entry is tapped, it hands every
 * reader state holder it was built with to a BookReloadTask and runs that task at once. The entry
 * is highlighted in red when its chapter id equals the current chapterId value.
 */
package com.telriza.app.book

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.TtsSpeaker
import com.telriza.app.screens.AppPalette

class BookPageItem(
    private val content: String,
    private val bookId: Int,
    private val pages: MutableState<List<N4.d_2>>,
    private val pagerState: PagerState,
    private val blockMarks: List<kotlin.Pair<Int, Int>>,
    private val blocks: List<kotlin.Pair<Int, String>>,
    private val listState: LazyListState,
    private val tts: TtsSpeaker,
    private val chapterId: MutableState<Int>,
    private val showToc: MutableState<Boolean>,
    private val readMode: MutableState<Int>,
    private val speaking: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        // The item index is used directly as a position in BookState.chapters, so the list must be
        // built with that collection's item count.
        val ch = BookState.chapters[p2]
        Text(
            text = ch.title,
            color = if (ch.id == this.chapterId.value) AppPalette.red else AppPalette.ink2,
            fontSize = 14.sp,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A new task is created on each tap and receives the MutableState holders
                        // themselves rather than their values, so it works on whatever they
                        // contain when the tap happens.
                        BookReloadTask(ch, showToc, content, bookId, tts, chapterId, pagerState, blockMarks, blocks, listState, readMode, pages, speaking).invoke()
                    }
                    .padding(horizontal = 18.dp, vertical = 13.dp),
        )
    }
}

/*
 * Renders one table-of-contents entry as a lazy list item whose click handler comes from
 * NearestLookupAction, built from the reading state. The handler is remembered against the inputs
 * it depends on, so it is rebuilt only when one of them changes.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.TocEntry

/** 目录列表中的一行:按层级缩进,点击后跳转到对应位置。 */
@Composable
internal fun LazyItemScope.TocListBuilder(
    toc: List<TocEntry>,
    readMode: Int,
    blockMarks: List<Pair<Int, Int>>,
    scope: kotlinx.coroutines.CoroutineScope,
    pager: PagerState,
    pages: androidx.compose.runtime.MutableState<List<IntRange>>,
    blocks: List<Pair<Int, String>>,
    listState: LazyListState,
    showToc: androidx.compose.runtime.MutableState<Boolean>,
    index: Int,
) {
    // index must be within toc's bounds, or toc[index] throws.
    val e = toc[index]
    // Indent and text size follow the entry level: start padding is 8 + level × 12 dp, and font
    // size is 17 − level sp but never below 13. For example, level 2 gives 32dp and 15sp, and
    // level 5 gives 68dp and 13sp.
    Text(
        text = e.title,
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick =
                        remember(
                            readMode,
                            blockMarks,
                            e,
                            scope,
                            pager,
                            pages,
                            blocks,
                            listState,
                        ) {
                            // showToc is not a remember key, so the handler keeps the showToc
                            // state object it was built with until one of the listed keys changes.
                            NearestLookupAction(
                                readMode,
                                blockMarks,
                                scope,
                                blocks,
                                e,
                                pager,
                                pages,
                                listState,
                                showToc,
                            )
                        },
                ).padding(start = (8 + e.level * 12).dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        color = C.ink,
        fontSize = (17 - e.level).coerceAtLeast(13).sp,
        fontFamily = V4Fonts.serifFamily,
    )
}

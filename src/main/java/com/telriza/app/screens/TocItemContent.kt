/*
 * Renders one table-of-contents entry, toc[i], as a full-width clickable title whose indent and
 * font size follow its level. A tap runs a ScrollToCurrentAction built from the reader's state.
 */
package com.telriza.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.TocEntry
import kotlinx.coroutines.CoroutineScope

@Composable
fun TocItemContent(
    toc: List<TocEntry>,
    i: Int,
    readMode: Int,
    blockMarks: List<Pair<Int, Int>>,
    scope: CoroutineScope,
    pager: g0.T_2,
    pages: MutableState<List<N4.d_2>>,
    blocks: List<Pair<Int, String>>,
    listState: LazyListState,
    showToc: MutableState<Boolean>,
) {
    val t = toc[i]
    // Indent is 8 + 12 × level dp, and size is 17 − level sp but not below 13. Level 0 gives 8dp
    // and 17sp; level 5 gives 68dp and 13sp.
    Text(
        t.title,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(readMode, blockMarks, t, scope, pager, pages, blocks, listState) {
                    // remember keeps the same action across recompositions until one of its keys
                    // changes.
                    ScrollToCurrentAction(readMode, blockMarks, scope, blocks, t, pager, pages, listState, showToc)
                },
            )
            .padding(start = (8 + t.level * 12).dp, end = 8.dp, top = 12.dp, bottom = 12.dp),
        fontFamily = FontFamilies.sansFamily(),
        fontSize = (17 - t.level).coerceAtLeast(13).sp,
        color = ThemeColors.ink,
    )
}

/*
 * Draws one reward row of a paged list so that consecutive rows form a single rounded card. Only
 * the first row rounds its top corners and only the last rounds its bottom corners, and
 * PageBackground separates the rows in between. When the last row is composed while fewer items
 * than total are held, a page load starts that shares the loading, page, kind, month, total and
 * error state with the rest of the screen.
 */
package com.telriza.app.dist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors

class InviteItemContent(
    private val items: List<DistRewardItem>,
    private val itemsInlined: SnapshotStateList<DistRewardItem>,
    private val total: MutableIntState,
    private val loading: MutableState<Boolean>,
    private val page: MutableIntState,
    private val kind: MutableState<String>,
    private val month: MutableState<String>,
    private val err: MutableState<String>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val it = items[index]
        val isFirst = index == 0
        // The last row is judged against itemsInlined, while the row data comes from items, so
        // both lists must stay the same length.
        val isLast = index == itemsInlined.lastIndex
        val cardTopCorner = if (isFirst) 16.dp else 0.dp
        val cardBottomCorner = if (isLast) 16.dp else 0.dp
        Column(
            modifier = Modifier.fillMaxWidth(1f).clip(RoundedCornerShape(cardTopCorner, cardTopCorner, cardBottomCorner, cardBottomCorner))
                .background(AppColors.surface),
        ) {
            OrderItem(it = it)
            if (!isLast) {
                PageBackground()
            }
        }
        // 最后一项可见且还有未加载的数据时加载下一页
        if (isLast && itemsInlined.size < total.intValue) {
            // Keyed on the list size, so the effect starts once per appended page rather than on
            // every recomposition. For example, with total 45, reaching row 20 loads once, and the
            // next load starts only when size reaches 40.
            LaunchedEffect(itemsInlined.size) { DistPageLoadTask(itemsInlined, loading, page, kind, month, total, err) }
        }
    }
}

/*
 * Renders one row of the withdrawal list inside a lazy list as part of a single card. The first
 * row rounds its top corners, the last row rounds its bottom corners, and a page-background
 * divider separates the rows. When the last row is composed and the shared more flag is true, it
 * launches the next-page load. That load shares the loading, page, more and err states with the
 * rest of the list.
 */
package com.telriza.app.dist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors

private class WithdrawItemsContent(
  val items: List<DistWithdrawItem>,
  val allItems: SnapshotStateList<DistWithdrawItem>,
  val more: MutableState<Boolean>,
  val loading: MutableState<Boolean>,
  val page: MutableIntState,
  val err: MutableState<String?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
      val it = items[index]
      val first = index == 0
      // This compares against allItems, while the row data comes from items, so both lists must
      // share indexes. With 5 rows, index 4 is last.
      val last = index == allItems.lastIndex

      Column(
        modifier =
          Modifier.fillMaxWidth()
            .clip(
              RoundedCornerShape(
                topStart = if (first) 16.dp else 0.dp,
                topEnd = if (first) 16.dp else 0.dp,
                bottomStart = if (last) 16.dp else 0.dp,
                bottomEnd = if (last) 16.dp else 0.dp,
              )
            )
            .background(AppColors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        WithdrawItem(it)
        // The divider is left off the last row so that its rounded bottom edge is not covered.
        if (!last) {
          PageBackground()
        }
      }
      // 滚动到最后一项且还有更多时加载下一页
      if (last && more.value) {
        // The list size is an effect key, so the effect restarts when a loaded page changes the
        // number of rows.
        LaunchedEffect(allItems.size) { WithdrawPageLoadCoroutine(allItems, loading, page, more, err).run() }
      }
    }
  }

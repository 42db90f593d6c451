/*
 * Renders the footer of a reward list: a centered loading line while rows are still missing, then
 * a settlement notice built from the summary's freeze days and the selected kind.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

/** 列表底部：未加载完时的提示，以及好友付款入账说明（冻结天数、积分提示）。 */
class FriendPayNoticeItem(
    private val items: SnapshotStateList<DistRewardItem>,
    private val s: DistSummary?,
    private val total: MutableIntState,
    private val kind: MutableState<String>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // Shown only when some rows exist but fewer than total have arrived, so an empty list gets
        // no loading line here.
        if (items.isNotEmpty() && items.size < total.intValue) {
            Text("加载中…", Modifier.fillMaxWidth(1f).padding(vertical = 12.dp),
                fontSize = 12.sp, color = AppColors.ink3, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(12.dp))
        // Falls back to 7 days while the summary is null.
        val days = s?.freezeDays ?: 7
        // Only the "points" kind appends the extra sentence; any other value adds nothing.
        val idx = "好友付款满 ${days} 天无退款后才入账；冻结期内退款，对应奖励自动作废，入账后退款将扣回。" +
                if (kind.value == "points") "积分不可转让。" else ""
        Text(idx, Modifier.padding(horizontal = 4.dp), fontSize = 12.sp, color = AppColors.ink3, lineHeight = 19.sp)
        Spacer(Modifier.height(24.dp))
    }
}

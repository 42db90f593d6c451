/*
 * Draws the closing row of the withdrawal list. It shows an optional loading-more label, then
 * spacing, then a fixed note that approved withdrawals are paid to the bank card and rejected
 * amounts return to the balance, then bottom spacing.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

private class WithdrawListFooterItem(
    private val items: SnapshotStateList<DistWithdrawItem>,
    private val more: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The label needs rows to be present and more pages to be pending. An empty list shows
        // only the note, because the empty-state row already covers loading.
        if (items.isNotEmpty() && more.value) {
            Text(
                "加载中…",
                Modifier.fillMaxWidth().padding(vertical = 12.dp),
                color = AppColors.ink3,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.height(12.dp))
        Text(
            "审核通过后由平台转账至你的银行卡，到账时间以银行为准；被驳回的申请金额已退回余额。",
            Modifier.padding(horizontal = 4.dp),
            color = AppColors.ink3,
            fontSize = 12.sp,
            lineHeight = 19.sp,
        )
        // The bottom gap keeps the note clear of the end of the scrolling list.
        Spacer(Modifier.height(24.dp))
    }
}

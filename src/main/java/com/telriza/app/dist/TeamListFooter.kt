/*
 * Draws the team list footer: a centred loading hint, then spacing and the privacy note. The hint
 * depends only on items and total, so it shows while the loaded list is non-empty but shorter than
 * total, e.g. 20 of 35 loaded. It hides once everything is loaded, and also while nothing is
 * loaded yet.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

/**
 * 团队列表底部：还有未加载的成员时显示加载提示，随后是隐私说明。
 */
@Composable
fun TeamListFooter(
    items: SnapshotStateList<DistTeamItem>,
    total: MutableIntState,
) {
    if (items.isNotEmpty() && items.size < total.intValue) {
        Text(
            "加载中…",
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            color = AppColors.ink3,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
    // Spacing and the privacy note are always drawn, whatever the loading state.
    Spacer(Modifier.height(12.dp))
    Text(
        "为保护好友隐私，仅显示昵称首字与注册日期，不显示手机号和购买的具体套餐。",
        modifier = Modifier.padding(horizontal = 4.dp),
        color = AppColors.ink3,
        fontSize = 12.sp,
        lineHeight = 19.sp,
    )
    Spacer(Modifier.height(24.dp))
}

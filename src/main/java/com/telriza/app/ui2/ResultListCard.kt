/*
 * Lists messages from a RikeRepo.CcResult as bullet lines under a red heading.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rike.RikeRepo

@Composable
internal fun ResultListCard(items: RikeRepo.CcResult) {
    // The heading is drawn even when items.items is empty.
    Text(
        "以下分析未能取到",
        color = AppColors.redBg2,
        fontSize = 13.sp
    )
    Spacer(Modifier.height(6.dp))
    // Each message gets a "· " prefix, in list order.
    for (msg in items.items) {
        Text(
            "· $msg",
            color = AppColors.ink3,
            fontSize = 12.sp,
            lineHeight = 19.sp
        )
    }
}

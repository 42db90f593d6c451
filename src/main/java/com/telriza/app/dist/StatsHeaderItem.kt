/*
 * Builds the invite list header: a stats card with total invites, paid count and paid rate,
 * followed by three pill buttons for the all, paid and unpaid filter. The paid count comes from
 * nullable state, so the card shows dashes until that count is known. The filter state is read to
 * highlight the active pill and is also handed to each pill's click action.
 */
package com.telriza.app.dist

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts

class StatsHeaderItem(
    private val allCount: Int,
    private val paidTotal: MutableState<Int?>,
    private val filter: MutableState<String>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(4.dp))
        // Card
        val paidCount = paidTotal.value
        // Null means the paid count is not yet known, so a dash is shown.
        val paidStr = paidCount?.toString() ?: "—"
        // The rate is rounded to a whole percent, and a zero or negative invite count shows 0%
        // instead of dividing. For example, 3 paid of 8 invited gives 37.5, which rounds to 38%.
        val rateStr = if (paidCount == null) "—" else (if (allCount <= 0) "0%" else "${Math.round(paidCount * 100.0 / allCount)}%")
        Row(
            modifier = Modifier.fillMaxWidth(1f).clip(RoundedCornerShape(16.dp)).background(AppColors.surface)
                .border(1.dp, AppColors.hair, RoundedCornerShape(16.dp)).padding(vertical = 14.dp),
        ) {
            // Each pair is a value followed by its label, and weight(1f) gives the three columns
            // equal width.
            listOf(allCount.toString() to "累计邀请", paidStr to "已下单", rateStr to "下单率").forEach { (v, l) ->
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(v, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.monoFamily, color = AppColors.ink)
                    Spacer(Modifier.height(2.dp))
                    Text(l, fontSize = 12.sp, color = AppColors.ink2)
                }
            }
        }

        Spacer(Modifier.height(12.dp))
        // 筛选
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys are the strings compared with filter.value, and labels are the text shown on
            // each pill.
            listOf("all" to "全部", "paid" to "已下单", "unpaid" to "未下单").forEach { (k, l) ->
                val activ = filter.value == k
                // A 999 dp radius keeps the pill fully rounded at any height. The click action is
                // remembered per active flag and key, so it is rebuilt only when the selection
                // changes.
                Box(modifier = Modifier.heightIn(min = 36.dp).clip(RoundedCornerShape(999.dp)).background(if (activ) AppColors.redBg else AppColors.surface)
                    .border(1.dp, if (activ) AppColors.red else AppColors.hair, RoundedCornerShape(999.dp))
                    .clickable(onClick = remember(activ, k) { SetValueIfDisabledAction(activ, k, filter) }).padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center) {
                    // The active pill pairs red text with a red border and background, and
                    // inactive pills use the neutral hair and surface colors.
                    Text(l, fontSize = 13.5.sp, color = if (activ) AppColors.redDeep else AppColors.ink2)
                }
            }
        }

        Spacer(Modifier.height(12.dp))
    }
}

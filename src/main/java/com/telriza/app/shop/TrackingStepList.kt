/*
 * Puts all steps of an OrderInfo into one rounded surface card and draws each one through
 * TrackingStepItem. Only index 0 is marked as first, and only the final index is marked as last.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors

@Composable
fun LazyItemScope.TrackingStepList(tracking: OrderInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface())
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        // With a single step, both flags are true: the dot is highlighted, no connector is drawn
        // and the bottom padding is 8dp. Steps appear in list order.
        tracking.steps.forEachIndexed { idx, step ->
            val isFirst = idx == 0
            val isLast = idx == tracking.steps.lastIndex
            TrackingStepItem(
                step = step,
                isFirst = isFirst,
                isLast = isLast,
            )
        }
    }
}

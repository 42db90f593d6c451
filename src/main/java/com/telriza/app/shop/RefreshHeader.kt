/*
 * Draws the empty-state card used when an OrderInfo has no steps. It shows the result's own
 * message or a placeholder, plus a pill-shaped refresh button. The button only calls the onRefresh
 * callback, so reloading is left to the caller, which passes its load().
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

@Composable
fun LazyItemScope.RefreshHeader(
    tracking: OrderInfo,
    onRefresh: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface())
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A blank message falls back to the same placeholder text the error view uses.
        Text(
            if (tracking.message.isNotBlank()) tracking.message else "暂无物流信息",
            color = AppColors.textBody(),
            fontSize = 14.sp,
        )
        // The button is filled with the page background colour so it stands out against the
        // surface-coloured card. clickable comes after clip and background but before the inner
        // padding, so the whole rounded pill responds to taps.
        Text(
            "刷新",
            color = AppColors.accent(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(top = 14.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(AppColors.background())
                .clickable { onRefresh() }
                .padding(horizontal = 22.dp, vertical = 8.dp),
        )
    }
}

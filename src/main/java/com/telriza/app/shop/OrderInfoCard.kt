/*
 * Draws the summary card at the top of the tracking list. It has a title row with an optional
 * status pill and an optional tracking-number row with a copy action. The pill colour is chosen by
 * keyword matching on the status text. The caller passes in the clipboard manager and a Context,
 * which is used only for the confirmation Toast. A trailing 14dp spacer separates the card from
 * the next list item.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.degreeFontFamily as numberFontFamily

/**
 * This is declared on LazyItemScope, so it can only be called inside a lazy list item, but the
 * body uses none of that scope's members.
 */
@Composable
fun LazyItemScope.OrderInfoCard(
    tracking: OrderInfo,
    clipboard: ClipboardManager,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.surface())
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank title falls back to the default heading text.
            val logisticsText = tracking.title.ifBlank { "物流信息" }
            Text(
                text = logisticsText,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // The pill is shown only when hasStatus is true and the status text is non-blank.
            val isTrend = tracking.hasStatus
            if (isTrend && tracking.status.isNotBlank()) {
                val status = tracking.status
                // 按状态关键字选择标签颜色：异常、派送中、已签收、其他
                val statusColor = when {
                    status.contains("问题") || status.contains("拒签") ||
                        status.contains("退货") || status.contains("退回") -> AppColors.accent()
                    status.contains("派送") || status.contains("待取件") -> Color(0xFFE08A1E)
                    status.contains("签收") || status.contains("代签") ||
                        status.contains("已取件") -> Color(0xFF2E9E6B)
                    else -> Color(0xFF3B7DD8)
                }
                // The pill fill is the same colour at 14% opacity, with the text at full strength
                // on top.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .background(statusColor.copy(alpha = 0.14f))
                        .padding(horizontal = 12.dp, vertical = 5.dp),
                ) {
                    Text(
                        text = status,
                        color = statusColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        // The whole row, including the copy action, is left out when the tracking number is blank.
        if (tracking.trackingNumber.isNotBlank()) {
            Row(
                modifier = Modifier.padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "运单号",
                    color = AppColors.textSecondary(),
                    fontSize = 12.sp,
                )
                Text(
                    text = tracking.trackingNumber,
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = AppColors.textPrimary(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFontFamily(),
                )
                // Clipping before clickable keeps the press ripple inside the rounded shape.
                Text(
                    text = "复制运单号",
                    color = AppColors.accent(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(999.dp))
                        .clickable {
                            // Copies the full tracking number as plain AnnotatedString text, then
                            // confirms with a short Toast.
                            clipboard.setText(AnnotatedString(tracking.trackingNumber))
                            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show()
                        }
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                )
            }
        }
    }
    // The spacer sits outside the card's Column, so it adds a 14dp gap below the card rather than
    // padding inside it.
    Spacer(modifier = Modifier.height(14.dp))
}

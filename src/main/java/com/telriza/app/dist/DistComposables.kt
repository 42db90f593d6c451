/*
 * Keeps reusable Compose lambdas as object properties, so each is built once and every caller
 * passes the same instance. The withdraw notice lambda gives a bold title, a gap and then one
 * numbered line per note entry.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts

/**
 * 分销页面复用的 Composable 片段；withdrawNoticeCardContent 为提现页「提现说明」卡片正文。
 */
object DistComposables {
    val withdrawNoticeCardContent: @Composable ColumnScope.() -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(
                "提现说明",
                color = AppColors.ink,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.h,
                fontFamily = V4Fonts.sansFamily,
            )
            Spacer(Modifier.height(8.dp))
            // Numbering comes from the entry index plus one, so the first note entry shows as "1.
            // …".
            DateUtils.RETURN_NOTE.forEachIndexed { idx, line ->
                Text(
                    "${idx + 1}. $line",
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 2.dp),
                    color = AppColors.ink2,
                    fontSize = 12.5.sp,
                    lineHeight = 20.sp,
                )
            }
        }
    }

    /**
     * 列表中的 4dp 间隔项。
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(4.dp))
    }
}

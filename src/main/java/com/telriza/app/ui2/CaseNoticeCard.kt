/*
 * Shows a small muted note explaining why a case has no 丛辰 analysis, using the case's own 用事 name
 * when one is stored.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Card 内容：说明该案例为何排不出丛辰分析 */
internal class CaseNoticeCard(
    private val unknownType: String,
) {
    @Composable
    fun ColumnScope.Content() {
        // A blank or whitespace-only type gets the generic message with the completion hint; any
        // other value is quoted in the text.
        Text(
            text =
                if (!unknownType.isBlank()) {
                    "用事「${unknownType}」不在择日的用事清单里，排不出丛辰分析。"
                } else {
                    "这条案例排不出丛辰分析。若该用事需要宅向 / 主事 / 命主等要项，请回中观择日补齐后重新保存。"
                },
            fontSize = 13.sp,
            color = AppColors.textMuted,
            lineHeight = 20.sp,
        )
    }
}

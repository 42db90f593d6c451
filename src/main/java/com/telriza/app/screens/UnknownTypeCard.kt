/*
 * Explains in grey text why a case has no analysis.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** 案例排不出丛辰分析时的卡片内容。 */
@Composable
fun ColumnScope.UnknownTypeCard(unknownType: String) {
    // Whitespace-only input counts as blank and gets the generic message.
    Text(if (unknownType.isNotBlank()) "用事「" + unknownType + "」不在择日的用事清单里，排不出丛辰分析。" else "这条案例排不出丛辰分析。若该用事需要宅向 / 主事 / 命主等要项，请回中观择日补齐后重新保存。", color = AppPalette.ink3, fontSize = 13.sp, lineHeight = 20.sp)
}

/*
 * Shows one centred line whose text and colour depend only on guide.arrived: the OK colour with a
 * save prompt when true, the warning colour with a keep-approaching prompt otherwise.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telriza.app.settings.AccuracySettings
import com.telriza.app.ui2.StakeGuide as StakeGuideState

/**
 * 放桩提示卡片内容：已到位时提示可保存，否则提示继续靠近至精度范围内。
 */
@Composable
fun ColumnScope.ToleranceHintCard(guide: StakeGuideState) {
    // Both messages embed the accuracy summary, fetched on every composition rather than cached
    // here.
    val txt = if (guide.arrived) "✓ 已满足放线精度(${AccuracySettings.formatCurrentAccuracy()}) · 可放桩 · 点 [确认 · 放桩] 保存" else "未到位 · 继续靠近至距离目标 ${AccuracySettings.formatCurrentAccuracy()}"
    val col = if (guide.arrived) AppColors.stateOk else AppColors.stateWarn
    Text(
        txt,
        Modifier.fillMaxWidth(),
        color = col,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

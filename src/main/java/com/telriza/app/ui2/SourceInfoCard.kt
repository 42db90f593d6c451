/*
 * Draws one row into the caller's Column: a left column with a bold label and a source line, and a
 * right column with the degree value and a tappable link. Nothing is stored here. Reading
 * zuoDeg.value makes the row recompose when that state changes. The link only sets sheet to true,
 * leaving the showing and closing of the sheet to the caller.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 坐山信息卡片内容：左侧显示坐山标签与来源，右侧显示度数，点 [更换] 打开选择面板。
 */
@Composable
fun ColumnScope.SourceInfoCard(
    zuoLabel: String?,
    srcLabel: String,
    zuoDeg: MutableState<Double>,
    sheet: MutableState<Boolean>
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives this column whatever width the right column leaves.
        Column(Modifier.weight(1f)) {
            Text(
                zuoLabel ?: "—",
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(2.dp))
            Text("来源: $srcLabel", color = AppColors.textSecondary, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            // Rounds to one decimal, e.g. 123.456 shows as 123.5.
            Text(
                "坐山 ${"%.1f".format(zuoDeg.value)}°",
                color = AppColors.accent,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = numberFontFamily
            )
            Spacer(Modifier.height(4.dp))
            // Clip comes before clickable so the press ripple follows the rounded corners. Padding
            // comes after, so it is part of the touch area.
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { sheet.value = true }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text("更换 ›", color = AppColors.link, fontSize = 13.sp)
            }
        }
    }
}

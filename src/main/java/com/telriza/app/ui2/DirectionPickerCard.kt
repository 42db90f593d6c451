/*
 * Draws a single row: a fixed-width label, two equal-width tappable boxes and a narrow slot for a
 * required-field hint. It only reads and writes the caller's states. Tapping a box sets picker to
 * "mode" or "mark", and the caller decides what that opens. The boxes read azMode and mIdx, so
 * when the caller's panel changes them the row recomposes with the new text.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R

/**
 * 方位选择卡片内容：左框选择单字/双字模式，右框选择具体方位字；未选方位时显示 [必选]。
 */
@Composable
fun ColumnScope.DirectionPickerCard(
    picker: MutableState<String?>,
    azMode: MutableState<String>,
    mIdx: MutableState<Int?>
) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            "方 位",
            Modifier.width(52.dp),
            color = AppColors.textLabel,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Medium
        )
        // Both input boxes carry weight 1, so they split the width left after the fixed label and
        // hint slot. Tapping only sets picker; azMode itself is never changed here.
        Box(
            Modifier
                .weight(1f)
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.inputBackground)
                .border(1.dp, AppColors.inputBorder, RoundedCornerShape(9.dp))
                .clickable { picker.value = "mode" }
                .padding(horizontal = 12.dp, vertical = 9.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only "qi" selects the 双字 text; any other azMode value, including an unexpected
                // one, shows 单字.
                Text(
                    if (azMode.value == "qi") "双字" else "单字",
                    Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    fontSize = 15.sp
                )
                Icon(
                    painterResource(R.drawable.ic_chevron_down),
                    null,
                    Modifier.size(16.dp),
                    tint = AppColors.textSecondary
                )
            }
        }
        Box(
            Modifier
                .weight(1f)
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors.inputBackground)
                .border(1.dp, AppColors.inputBorder, RoundedCornerShape(9.dp))
                .clickable { picker.value = "mark" }
                .padding(horizontal = 12.dp, vertical = 9.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // mIdx indexes the label list picked by the current azMode, so it must be in range
                // for that list or the lookup throws. For example, azMode "qi" with mIdx 2 shows
                // doubleCharLabels[2]. When mIdx is null, a placeholder naming the mode is shown
                // instead.
                val azLabel = mIdx.value?.let { (if (azMode.value == "qi") doubleCharLabels else singleCharLabels)[it] }
                    ?: (if (azMode.value == "qi") "双字" else "方位字")
                // The hint colour marks the placeholder case, matching the null check above.
                Text(
                    azLabel,
                    Modifier.weight(1f),
                    color = if (mIdx.value != null) AppColors.textPrimary else AppColors.textHint,
                    fontSize = 15.sp
                )
                Icon(
                    painterResource(R.drawable.ic_chevron_down),
                    null,
                    Modifier.size(16.dp),
                    tint = AppColors.textSecondary
                )
            }
        }
        // The 26dp slot is kept even when empty, so the two boxes don't change width when 必选
        // appears or disappears.
        Box(Modifier.width(26.dp)) {
            if (mIdx.value == null) {
                Text(
                    "必选",
                    color = AppColors.stateError,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

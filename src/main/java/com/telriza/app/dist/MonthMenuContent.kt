/*
 * Builds the month dropdown items and reads the current time on each composition. remember(ym)
 * keeps each item's click lambda stable across recompositions, and that lambda calls selectMonth
 * with its value.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun MonthMenuContent(
    monthMenu: MutableState<Boolean>,
    month: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    // 最近 12 个月，末尾追加一个空项
    (DateUtils.recentMonths(System.currentTimeMillis(), 12) + "").forEach { ym ->
        DropdownMenuItem(
            text = { DistLabelContent(ym) },
            onClick = remember(ym) { { selectMonth(ym, monthMenu, month); Unit } },
        )
    }
}

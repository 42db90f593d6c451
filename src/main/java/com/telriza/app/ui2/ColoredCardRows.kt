/*
 * Builds a reusable card body: a red header, a compass dial, then one label-value row for each
 * pair, with the first row's value emphasised.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Returns a lambda instead of drawing directly, so a caller can pass it as ColumnScope content;
 * the lambda keeps the header and rows it was given.
 */
internal fun ColoredCardRows(
    header: String,
    rows: List<Pair<String, String>>,
): @Composable ColumnScope.() -> Unit = {
    Text(header, fontSize = 13.sp, color = AppColors.red)
    Spacer(Modifier.height(10.dp))
    CompassDial()
    Spacer(Modifier.height(10.dp))
    for ((i, row) in rows.withIndex()) {
        val label = row.first
        val value = row.second
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Every label gets a fixed 96.dp width, so the values line up in one column across
            // rows.
            Text(label, fontSize = 15.sp, color = AppColors.ink3, modifier = Modifier.width(96.dp))
            // 第一行突出显示
            if (i == 0) {
                Text(value, fontSize = 17.sp, color = AppColors.red, fontWeight = FontWeight.h)
            } else {
                // All values after the first use the monospace family at 15.sp, in ink colour.
                Text(value, fontSize = 15.sp, color = AppColors.ink, fontWeight = FontWeight.f, fontFamily = V4Fonts.monoFamily)
            }
        }
    }
}

/*
 * Builds the row content for the main-star line: a caption, then one equally weighted, centered
 * cell per column showing its mainStar, with font size taken from scaler.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.telriza.app.luopanapi.ApiResponse

/**
 * “主星”行：标签后每列一格，各列均分；日柱一列用金色加粗。
 */
fun plateColumnsContent(
    cols: List<ApiResponse>,
    scaler: FloatScaler
): @Composable RowScope.() -> Unit = {
    CaptionText("主星")
    for ((i, col) in cols.withIndex()) {
        // The column's index picks its PILLARS entry, so PILLARS needs at least as many entries as
        // cols; only the "day" column is drawn gold and bold.
        val dk = PILLARS[i].first == "day"
        Text(text = col.mainStar, modifier = Modifier.weight(1f, true),
            color = if (dk) AppColors.Gold else AppColors.Ink, fontSize = scaler.scaledSp(12f),
            fontWeight = if (dk) FontWeight.Bold else FontWeight.Normal, fontFamily = V4Fonts.plateFamily(), textAlign = TextAlign.Center)
    }
}

/*
 * Builds a labelled table row: a caption, then one centered, equally weighted cell per
 * ApiResponse. The cell text comes from pick, so callers choose the field by passing a different
 * selector.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.telriza.app.luopanapi.ApiResponse

/**
 * 带左标签的行：每列用 pick 取文本，各列均分、居中。
 */
fun labeledColumnRow(
    label: String,
    cols: List<ApiResponse>,
    pick: (ApiResponse) -> String,
    scaler: FloatScaler
): @Composable RowScope.() -> Unit = {
    CaptionText(label)
    for (col in cols) {
        // pick is called once per column on each composition; with an empty cols only the caption
        // is drawn.
        val s = pick(col)
        Text(text = s, modifier = Modifier.weight(1f, true), color = AppColors.Ink,
            fontSize = scaler.scaledSp(11.5f), fontFamily = V4Fonts.plateFamily(), textAlign = TextAlign.Center)
    }
}

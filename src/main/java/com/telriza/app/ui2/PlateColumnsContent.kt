/*
 * Lays out, inside a row, a caption followed by one equal-width column for each response, and each
 * column lists its tags as centered text. All spacing and font sizes pass through the scaler D,
 * and the grp map decides each tag's color.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.telriza.app.luopanapi.ApiResponse

@Composable
private fun RowScope.PlateColumnsContent(cols: List<ApiResponse>, D: FloatScaler, grp: Map<String, String>) {
    CaptionText("神煞")
    for (q in cols) {
        val c = q
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(D.scaleInt(3)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null tag list gives an empty column, which still takes its weighted share of the
            // row width.
            for (tag in c.tags ?: emptyList()) {
                // Only the displayed text is shortened; the color lookup below still uses the full
                // tag as its key.
                val label = if (tag == "太岁六合") "六合" else tag
                Text(
                    text = label,
                    color = when (grp[tag]) {
                        "吉" -> AppColors.gxShenshaJi
                        "凶" -> AppColors.gxShenshaXiong
                        else -> AppColors.gxGold
                    },
                    fontSize = D.scaleToTextUnit(10.5f),
                    fontFamily = V4Fonts.sansFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

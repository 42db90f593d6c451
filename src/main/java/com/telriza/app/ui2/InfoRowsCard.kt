/*
 * Renders a titled list of JudgeResult rows with alternating row backgrounds. Each row shows its
 * key in a fixed-width column. The row's text and level go through VerdictFormatter, which returns
 * the display text plus an optional range to highlight in the accent color.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import v4.VerdictFormatter

@Composable
private fun ColumnScope.InfoRowsCard(title: String, rows: List<JudgeResult>) {
    Text(title, color = AppColors.rkBody, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = titleFontFamily())
    Spacer(Modifier.height(8.dp))
    rows.forEachIndexed { i, row ->
        val bg = if (i % 2 == 0) AppColors.rkRowEven else AppColors.rkRowOdd
        Row(Modifier.fillMaxWidth().background(bg).padding(horizontal = 10.dp, vertical = 9.dp)) {
            // The fixed 52dp key width makes every value text start at the same x position; longer
            // keys wrap inside that width. The shared 21sp line height keeps the key and value
            // lines aligned.
            Text(
                row.k, Modifier.width(52.dp), color = AppColors.rkBody, fontSize = 13.sp,
                fontWeight = FontWeight.Bold, lineHeight = 21.sp
            )
            Spacer(Modifier.width(8.dp))
            val jt = VerdictFormatter.format(row.text, row.levelText)
            Text(
                AnnotatedString.Builder().also {
                    it.append(jt.text)
                    // Highlights the verdict part of the text when the formatter marks one
                    if (jt.hasSpan) it.addStyle(SpanStyle(color = AppColors.rkAccent), jt.start, jt.end)
                }.toAnnotatedString(),
                color = AppColors.rkBody, fontSize = 13.sp, lineHeight = 21.sp
            )
        }
    }
}

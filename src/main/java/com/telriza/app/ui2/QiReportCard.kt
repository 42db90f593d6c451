/*
 * Renders a report section into a column: a header, then one rounded, padded card per label/text
 * pair, each showing a small bold label above its body text.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class QiReportCard(private val paras: List<Pair<String, String>>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        SectionHeader("断", AppColors.ink2, "理气报告")
        // Cards follow paras order; an empty list leaves only the header.
        for ((label, text) in paras) {
            // The 8dp spacer comes before every card, the first included, so the gap under the
            // header matches the gap between cards.
            Spacer(Modifier.height(8.dp))
            // fillMaxWidth(1f) makes each card span the column. clip comes before background so
            // the fill takes the rounded shape, and padding comes after background so the surface
            // colour also lies under the 10dp inset.
            Box(
                Modifier.fillMaxWidth(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.surface2)
                    .padding(10.dp)
            ) {
                Column {
                    Text(label, color = AppColors.inkMuted, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(4.dp))
                    Text(text, color = AppColors.ink2, fontSize = 13.sp, lineHeight = 21.sp)
                }
            }
        }
    }
}

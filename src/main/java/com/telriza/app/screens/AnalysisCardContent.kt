/*
 * Compose content for a column that lists analysis errors: a caption line, a spacer, then one
 * bulleted Text per entry in source.errors, so an empty list shows only the caption and spacer.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.rike.RikeTypes

class AnalysisCardContent(val source: RikeTypes.CongChenOut) {

        @Composable
        fun ColumnScope.Content() {
            Text("以下分析未能取到", color = AppPalette.ink3, fontSize = 13.sp)
            Spacer(Modifier.padding(6.dp))
            for (issue in this@AnalysisCardContent.source.errors) {
                Text("· " + issue, color = AppPalette.rkVerdict, fontSize = 12.sp, lineHeight = 19.sp)
            }
        }
}

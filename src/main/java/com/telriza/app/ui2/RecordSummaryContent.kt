/*
 * Renders a two-line project summary: the name, then a smaller, lighter line built from the type
 * and the detail.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.Project

@Composable
internal fun RecordSummaryContent(p: Project) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = p.name,
            color = AppColors.ink,
            fontSize = 15.sp,
        )
        // The detail is added only when it has non-blank text. For example, type "T" with detail
        // "D" gives "T / D", while a blank or spaces-only detail leaves just "T".
        val sub = buildString {
            append(p.type)
            if (p.detail.isNotBlank()) {
                append(" / ")
                append(p.detail)
            }
        }
        Text(
            text = sub,
            color = AppColors.ink4,
            fontSize = 11.sp,
        )
    }
}

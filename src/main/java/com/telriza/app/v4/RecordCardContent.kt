/*
 * Builds column content for a record card. A top row shows the current category path on the left
 * and the record count on the right, and the project name is shown in bold below them. The
 * category path comes from the global CurrentSelection object, not from the parameters.
 */
package com.telriza.app.v4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telriza.app.screens.AppPalette
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.RecordDto

/**
 * 记录卡内容：已选分类/子分类 · 记录条数、项目名。
 */
private fun recordCardContent(
    projectName: String,
    records: MutableState<List<RecordDto>>,
): @Composable ColumnScope.() -> Unit = {
    Row {
        // The subcategory is appended only when it is non-blank. For example, 住宅 with an empty
        // subcategory gives "住宅", and 住宅 with 客厅 gives "住宅 / 客厅".
        val catLabel = buildString {
            append(CurrentSelection.currentCategory)
            if (CurrentSelection.currentSubCategory.isNotBlank())
                append(" / ${CurrentSelection.currentSubCategory}")
        }
        Text(catLabel, color = AppPalette.ink3, fontSize = 13.sp)
        // The weighted spacer takes up the leftover width and pushes the count text to the row's
        // right edge.
        Spacer(Modifier.weight(1f))
        // The count is the size of the records list, so 3 records shows "3 条记录".
        Text("${records.value.size} 条记录", color = AppPalette.ink3, fontSize = 13.sp)
    }
    Spacer(Modifier.height(4.dp))
    Text(projectName, color = AppPalette.ink, fontSize = 19.sp, fontWeight = FontWeight.Bold)
}

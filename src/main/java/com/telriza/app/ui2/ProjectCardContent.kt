/*
 * Emits a category and record-count row, then the project name, straight into the caller's Column,
 * reading categories from ProjectContext.
 */
package com.telriza.app.ui2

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
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.ProjectContext

// 项目卡片内容：分类路径与记录数一行，下方为项目名
@Composable
internal fun ColumnScope.ProjectCardContent(projectName: String, recordsState: MutableState<List<LuopanRecord>>) {
    Row {
        val parent = ProjectContext.currentCategory
        val leaf = ProjectContext.currentSubCategory
        // The if is the right operand of +: category "A" with sub-category "B" shows "A / B", and
        // a blank sub-category shows just "A".
        Text(parent + if (leaf.isBlank()) "" else " / $leaf", color = AppColors.Ink3, fontSize = 13.sp)
        // The weighted spacer pushes the record count to the right edge.
        Spacer(Modifier.weight(1f))
        // Reading recordsState.value recomposes this when the list is replaced.
        Text("${recordsState.value.size} 条记录", color = AppColors.Ink3, fontSize = 13.sp)
    }
    Spacer(Modifier.height(4.dp))
    Text(projectName, color = AppColors.Ink, fontSize = 19.sp, fontWeight = FontWeight.Bold)
}

/*
 * Shows a project's name, highlighted when it is the current selection, above a smaller category
 * line.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.ProjectDto

/** 当前选中项目信息：名称与分类。 */
@Composable
fun ProjectInfoHeader(project: ProjectDto, selectedProjectId: State<Long?>, creatingNew: MutableState<Boolean>) {
    Column {
        // 选中该项目且不在新建时，名称用高亮色。
        val nameColor = if (selectedProjectId.value == project.id && !creatingNew.value) AppPalette.red else AppPalette.ink
        Text(project.name, color = nameColor, fontSize = 15.sp)
        // The subcategory is appended only when non-blank. For example, "A" with "B" gives "A /
        // B", while "A" with "" gives just "A".
        Text(project.category + if (project.subCategory.isNotBlank()) " / " + project.subCategory else "", color = AppPalette.ink4, fontSize = 11.sp)
    }
}

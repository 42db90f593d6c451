/*
 * Shows a project's name above a smaller, lighter line giving its category.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.ProjectDto

@Composable
fun HeaderContent2(project: ProjectDto) {
    Column(modifier = Modifier) {
        Text(
            project.name,
            color = ThemeColors.ink,
            fontSize = 15.sp,
        )
        // The sub-category is appended after " / " only when it has non-whitespace text, so a
        // blank one leaves just the category.
        Text(
            project.category + (if (project.subCategory.isNotBlank()) " / ${project.subCategory}" else ""),
            color = ThemeColors.ink4,
            fontSize = 11.sp,
        )
    }
}

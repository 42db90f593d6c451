/*
 * Editable project-name row with a placeholder and an edit icon, writing every keystroke straight
 * into projName.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ProjectNameCardContent(projName: MutableState<String>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The placeholder and the field share this box, so the hint sits under the empty text
        // field.
        Box(modifier = Modifier.weight(1f)) {
            // 输入为空时显示占位提示
            if (projName.value.isEmpty()) {
                Text("请输入项目名称", fontSize = 16.sp, color = AppColors.textHint)
            }
            // The raw text is stored untrimmed, and any trimming is left to whoever reads
            // projName.
            BasicTextField(projName.value, { projName.value = it }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp))
        }
        Text("✎", color = AppColors.textTertiary)
    }
}

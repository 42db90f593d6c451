/*
 * Draws one optional name row: a label on the left and a right-aligned text field, 120 dp wide,
 * bound to the caller's MutableState. Each keystroke writes straight into that state, so whoever
 * holds it sees the new name on the next recomposition.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 姓名输入卡片内容 */
class NameInputCard(private val name: MutableState<String>) {
    @Composable
    fun ColumnScope.invoke() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the fixed 120 dp box leaves.
        Text("姓名（选填）", Modifier.weight(1f), color = AppColors.labelText, fontSize = 15.sp)
        Box(Modifier.width(120.dp)) {
            // The placeholder shows only while the state is empty; it is drawn before the field,
            // so it sits underneath, aligned to the same end edge as the typed text.
            if (name.value.isEmpty()) {
                Text("东家", Modifier.align(Alignment.CenterEnd), color = AppColors.placeholderText, fontSize = 15.sp)
            }
            BasicTextField(
                value = name.value,
                onValueChange = { name.value = it }, modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = AppColors.inputText, fontSize = 15.sp, textAlign = TextAlign.End)
            )
        }
    }
    }
}

/*
 * Renders one dropdown item per option string. Each item reports its index rather than its text,
 * then closes the menu through the shared `open` flag.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** 下拉菜单选项：点选后回调下标并收起菜单。 */
@Composable
fun ColumnScope.OptionDropdownContent(
    options: List<String>,
    onPick: (Int) -> Unit,
    open: MutableState<Boolean>
) {
    options.forEachIndexed { index, option ->
        val onClick = remember(onPick, index) { { onPick(index); open.value = false } }
        DropdownMenuItem(
            text = { Text(option) },
            onClick = onClick
        )
    }
}

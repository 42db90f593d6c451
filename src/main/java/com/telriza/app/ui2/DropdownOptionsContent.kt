/*
 * Renders one menu item per option string, reporting the picked index and closing the menu.
 */
package com.telriza.app.ui2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun DropdownOptionsContent(
    options: List<String>,
    onPick: (Int) -> Unit,
    open: MutableState<Boolean>,
) {
    // The index, not the text, goes to onPick, so duplicate strings stay distinct; onPick runs
    // before open is cleared, and an empty list yields no items.
    options.forEachIndexed { i, s ->
        DropdownMenuItem(
            text = { Text(s) },
            onClick = {
                onPick(i)
                open.value = false
            }
        )
    }
}

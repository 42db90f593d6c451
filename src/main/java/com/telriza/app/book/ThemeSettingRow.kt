/*
 * Shows one chip per reading theme in a Row, each followed by 8dp of space. A chip's list position
 * is the theme value it stores, so 纸色 is 0, 夜间 is 1 and 护眼 is 2. The chip whose index equals theme
 * is shown as selected. ReaderChip in this file is ModeChip imported under that name.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import com.telriza.app.book.ModeChip as ReaderChip
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.reader.ReaderColors

/** 阅读主题设置行。 */
internal class ThemeSettingRow(
    private val colors: ReaderColors,
    private val theme: MutableState<Int>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        listOf("纸色", "夜间", "护眼").forEachIndexed { index, label ->
            val selectTheme: () -> Unit = remember(index) { { theme.value = index } }
            ReaderChip(label, theme.value == index, colors, onClick = selectTheme)
            Spacer(Modifier.width(8.dp))
        }
    }
}

/*
 * Draws three theme chips in a row. Each chip is selected when the shared theme state equals its
 * position, 0, 1 or 2. Clicking a chip runs IntStateTask with that position, the state and 0.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.reader.ReaderColors

internal class ThemeSetting(
    private val colors: ReaderColors,
    private val themeState: MutableState<Int>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        for ((index, label) in listOf("纸色", "夜间", "护眼").withIndex()) {
            // Selection is by list position, so reordering the labels changes which stored value
            // each chip stands for.
            val selected = themeState.value == index
            val onClick = IntStateTask(index, themeState, 0)
            ModeChip(
                label,
                selected,
                colors,
                onClick = onClick,
            )
            // A spacer follows every chip, the last included, leaving 8 dp at the end.
            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

/*
 * Shows the font-size controls inside a Row: a decrease chip, a label with the current level, and
 * an increase chip. Both chips change the shared step state through changeFontStep with -1 or +1.
 * Each chip is enabled only while its move keeps the step within levels 0 to 3.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.reader.ReaderColors

/** 字号设置行：减小、当前档位（共 4 档）、增大。 */
internal class FontSizeSettingRow(
    private val colors: ReaderColors,
    private val step: MutableState<Int>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        val downStep: () -> Unit = remember { { changeFontStep(step, -1) } }
        ReaderChip("A−", false, colors, step.value > 0, downStep)
        // Step is zero-based, so step 2 is shown as "3 / 4".
        val tag = "${step.value + 1} / 4"
        Text(
            text = tag,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = colors.fg.copy(0.6f),
            fontSize = 12.sp,
        )
        val upStep: () -> Unit = remember { { changeFontStep(step, 1) } }
        ReaderChip("A+", false, colors, step.value < 3, upStep)
    }
}

/*
 * Draws a font-size stepper in a row: a decrease chip, a "step / 4" label and an increase chip.
 * All three read one shared step that the code keeps within 0..3. Each chip's fourth argument is
 * false when the step sits at its limit in that direction. The changes themselves happen in
 * PageActionHandler and SettingsActionHandler, both given 1 and the same state.
 */
package com.telriza.app.book

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.reader.ReaderColors

internal class FontSizeSetting(
    private val colors: ReaderColors,
    private val step: MutableState<Int>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // False only at step 0, shown as 1 / 4.
        val canDecrease = step.value > 0
        ModeChip(
            "A−",
            false,
            colors,
            canDecrease,
            PageActionHandler(1, step),
        )
        Text(
            text = "${step.value + 1} / 4",
            modifier = Modifier.padding(horizontal = 12.dp),
            color = colors.textColor.copy(alpha = 0.6f),
            fontSize = 12.sp,
        )
        // False once the step reaches 3, shown as 4 / 4.
        val canIncrease = step.value < 3
        ModeChip(
            "A+",
            false,
            colors,
            canIncrease,
            SettingsActionHandler(1, step),
        )
    }
}

/*
 * Draws three speech-rate chips at 0.72, 0.92 and 1.2, with an 8 dp spacer after each one, and
 * marks the chip that matches ratePick. A tap runs a FloatStateTask with that rate, tts and
 * ratePick.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.qingnang.TtsController
import com.telriza.app.reader.ReaderTheme

class SpeechRateRow(val colors: ReaderTheme, val tts: TtsController, val ratePick: MutableState<Float>) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        for (option in listOf("慢" to 0.72f, "中" to 0.92f, "快" to 1.2f)) {
            ModeChip(
                option.first,
                kotlin.math.abs(ratePick.value - option.second) < 0.01f,
                colors,
                onClick = remember(option.second, tts) { FloatStateTask(option.second, tts, ratePick) },
            )
            // A spacer also follows the last chip.
            Spacer(Modifier.width(8.dp))
        }
    }
}

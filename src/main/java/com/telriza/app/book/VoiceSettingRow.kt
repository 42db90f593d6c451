/*
 * Draws a horizontally scrolling row of chips, one per voice, and highlights the chip whose name
 * equals voicePick. Tapping a chip runs a kind-0 BookActionCallback. That callback stores the name
 * in voicePick, saves the name and label to ReaderSettings and selects the voice in the
 * controller.
 */
package com.telriza.app.book

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.qingnang.TtsController
import com.telriza.app.reader.ReaderTheme

class VoiceSettingRow(
    val voices: List<TtsController.Voice>,
    val colors: ReaderTheme,
    val tts: TtsController,
    val voicePick: MutableState<String>,
) : @Composable RowScope.() -> Unit {
    /**
     * The rowScope receiver is not used; the inner Row does its own layout.
     */
    @Composable
    override fun invoke(rowScope: RowScope) {
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (voice in voices) {
                ModeChip(
                    voice.label,
                    voicePick.value == voice.name,
                    colors,
                    onClick = remember(voice, tts) { BookActionCallback(voice, tts, voicePick, 0) },
                )
            }
        }
    }
}

/*
 * Draws one chip for each preset speech rate and highlights the chip whose rate matches the shared
 * rate state. Clicking a chip stores its rate in that state and applies it to the speaker at once.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.book.ModeChip as FilterChip
import com.telriza.app.qingnang.TtsSpeaker
import com.telriza.app.reader.ReaderColors
import kotlin.math.abs

@Composable
fun RateSettingRow(
    colors: ReaderColors,
    tts: TtsSpeaker,
    ratePick: MutableState<Float>,
) {
    val rates = listOf("慢" to 0.72f, "中" to 0.92f, "快" to 1.2f)
    rates.forEach { (label, r) ->
        val sel = abs(ratePick.value - r) < 0.01f
        FilterChip(label, sel, colors, onClick = { ratePick.value = r; tts.setSpeechRate(r) })
        Spacer(Modifier.width(8.dp))
    }
}

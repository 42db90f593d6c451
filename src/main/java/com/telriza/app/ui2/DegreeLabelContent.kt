/*
 * Composable wrapper for the degree readout that centers its content in a Box. While the degree
 * text is empty, it also shows a grey "0.0" placeholder in the mono font.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

class DegreeLabelContent(
    private val degText: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        inner: @Composable (() -> Unit),
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder is emitted before inner, so inner's content draws on top of it.
            if (degText.value.length == 0) {
                Text(
                    text = "0.0",
                    color = AppColors.ink4,
                    fontSize = 26.sp,
                    fontFamily = V4Fonts.monoFamily,
                )
            }

            inner()
        }
    }
}

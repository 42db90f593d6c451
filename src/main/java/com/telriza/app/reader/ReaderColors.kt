/*
 * One reader theme: background, text, bar and bar-text colors, and body font weight.
 */
package com.telriza.app.reader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

data class ReaderColors(
    val bg: Color,
    val fg: Color,
    val bar: Color,
    val barFg: Color,
    val bodyWeight: FontWeight,
)

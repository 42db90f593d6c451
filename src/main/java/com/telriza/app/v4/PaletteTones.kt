package com.telriza.app.v4

import androidx.compose.ui.graphics.Color
import com.telriza.app.screens.AppPalette

/** The two grey tones the v4 ruler screen reads from the palette under these names. */
val AppPalette.muted: Color get() = AppPalette.ink3
val AppPalette.faint: Color get() = AppPalette.ink4

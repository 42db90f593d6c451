/*
 * The v4 screens' colour names, on the app palette.
 */
package com.telriza.app.v4

import androidx.compose.ui.graphics.Color
import com.telriza.app.screens.AppPalette

/**
 * Each colour is a getter that reads AppPalette on every access, so it always follows the
 * palette's current value. Line maps to hair2 and Hairline to hair, which are two different
 * palette entries.
 */
object V4Colors {
    val Accent: Color get() = AppPalette.red
    val AccentSoft: Color get() = AppPalette.redBg
    val TextPrimary: Color get() = AppPalette.ink
    val TextSecondary: Color get() = AppPalette.ink2
    val TextMuted: Color get() = AppPalette.ink3
    val TextHint: Color get() = AppPalette.ink4
    val Line: Color get() = AppPalette.hair2
    val Hairline: Color get() = AppPalette.hair
    val Surface: Color get() = AppPalette.surface
    val InputBackground: Color get() = AppPalette.surface2
}

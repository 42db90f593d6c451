/*
 * The ui2 names the classics (dianji) screens import that no other file declares: the dark
 * "continue reading" card and its accent, the label/mono and serif font families as the screens
 * call them, the cover tag colours, and AppTopBar (the page header by its other name). Each is an
 * existing token or composable under that name.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

val cardDark: Color get() = AppColors.ink
val cardAccent: Color get() = AppColors.goldLight
val amberText: Color get() = AppColors.gold2
val panel: Color get() = AppColors.surface
val labelFontFamily: FontFamily get() = V4Fonts.monoFamily

fun serifFontFamily(): FontFamily = V4Fonts.serifFamily
fun monoFontFamily(): FontFamily = V4Fonts.monoFamily

/** The page header with a back arrow, a title and optional actions. */
@Composable
fun AppTopBar(title: String, onBack: () -> Unit, actions: (@Composable () -> Unit)? = null) =
    topAppBar(title, onBack = onBack, actions = actions)

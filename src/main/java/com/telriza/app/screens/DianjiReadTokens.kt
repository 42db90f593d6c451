/*
 * The screens names the classics reader imports that no other file declares: the dark selection
 * popup and the read-aloud bar with their accents, and the reader's serif and UI font families.
 * Each is an existing palette colour or font under that name.
 */
package com.telriza.app.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.telriza.app.ui2.V4Fonts

val PopupDark: Color get() = AppColors.darkCard
val PopupAccent: Color get() = AppPalette.goldLight
val PlayerDark: Color get() = AppColors.darkCard
val PlayerAccent: Color get() = AppPalette.goldLight
val SerifFontFamily: FontFamily get() = V4Fonts.serifFamily
val UiFontFamily: FontFamily get() = V4Fonts.sansFamily

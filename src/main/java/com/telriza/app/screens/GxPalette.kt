/*
 * Maps the dial screen's colour roles to AppPalette colours, which are read again on each call.
 */
package com.telriza.app.screens

import androidx.compose.ui.graphics.Color

/** 罗盘页（V4ScreensLuopanDial）的配色，取自 [AppPalette] */
object GxPalette {
    fun bg(): Color = AppPalette.bg
    fun ink(): Color = AppPalette.ink
    fun sub(): Color = AppPalette.ink3
    fun line(): Color = AppPalette.hair
    fun sheet(): Color = AppPalette.surface
    fun card(): Color = AppPalette.surface2
    fun accent(): Color = AppPalette.red
}

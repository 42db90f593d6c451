/*
 * The v4 pages' type faces: titles in a serif face, figures in a monospaced one.
 */
package com.telriza.app.v4

import androidx.compose.ui.text.font.FontFamily

object V4Fonts {
    val Title: FontFamily = FontFamily.Serif
    val Digits: FontFamily = FontFamily.Monospace
}

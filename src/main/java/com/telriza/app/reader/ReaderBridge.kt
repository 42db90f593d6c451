/*
 * The reader's colours for Java and for the book screens: ReaderColors built from packed colour
 * longs (ReaderThemeKt cannot call the constructor, whose parameters are Color), and
 * readerColors(theme, bar, barText) over ReaderThemeKt.createTheme.
 */
@file:JvmName("ReaderBridgeKt")
package com.telriza.app.reader

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

fun readerColorsOf(bg: Long, fg: Long, bar: Long, barFg: Long, bodyWeight: FontWeight): ReaderColors =
    ReaderColors(Color(bg.toULong()), Color(fg.toULong()), Color(bar.toULong()), Color(barFg.toULong()), bodyWeight)

/** Theme 0 keeps the app's [bar] and [barText] for the bars; themes 1 and 2 have their own. */
fun readerColors(theme: Int, bar: Color, barText: Color): ReaderColors =
    ReaderThemeKt.createTheme(theme, bar.value.toLong(), barText.value.toLong())

/** The text colour by the name the class-form reader pieces (ReaderPageContent, BlockItemContent) read. */
val ReaderColors.textColor: Color get() = fg

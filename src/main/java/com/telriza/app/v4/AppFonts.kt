/*
 * Holds three font families, each built once from a regular-weight resource and a bold resource.
 * Text styled FontWeight.Bold is drawn from the bold file of its family.
 */
package com.telriza.app.v4

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.telriza.app.FontRes

/** v4 页面所用字体：宋体（Noto Serif SC）、等宽（JetBrains Mono）、黑体（Noto Sans SC） */
object AppFonts {
    val serif = FontFamily(Font(FontRes.noto_serif_sc), Font(FontRes.noto_serif_sc_bold, FontWeight.Bold))
    val mono = FontFamily(Font(FontRes.jetbrains_mono), Font(FontRes.jetbrains_mono_bold, FontWeight.Bold))
    val sans = FontFamily(Font(FontRes.noto_sans_sc), Font(FontRes.noto_sans_sc_bold, FontWeight.Bold))
}

/*
 * Supplies the page-title font family, built once from two bundled font resources.
 */
package com.telriza.app.screens

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.telriza.app.FontRes

/**
 * The first font is the regular face, and FontWeight.Bold text uses the bold file.
 */
private val TITLE_FAMILY = FontFamily(Font(FontRes.noto_serif_sc), Font(FontRes.noto_serif_sc_bold, FontWeight.Bold))

/** 页面标题字体：思源宋体（Noto Serif SC） */
fun titleFontFamily(): FontFamily = TITLE_FAMILY

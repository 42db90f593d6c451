/*
 * Supplies the almanac screen's building blocks. GridCell names the four layouts a nine-cell grid
 * cell can take. CardShape and dateFontFamily give the card corners and the date font. The
 * AppPalette extensions give palette tones the names the screen reads.
 */
package com.telriza.app.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** 黄历九宫格的一格 */
sealed class GridCell {
    /** 标题在上、内容在下 */
    class Titled(val title: String, val text: String) : GridCell()
    /** 九星：各宫星名首字与宫名 */
    class NineStars(val values: List<String>, val labels: List<String>) : GridCell()
    /** 竖排标题在左，右边每行一列竖排 */
    class Vertical(val title: String, val lines: List<String>) : GridCell()
    /** 居中的两行以内文字 */
    class Plain(val text: String) : GridCell()
}

/** 黄历卡片的圆角 */
fun CardShape(radiusDp: Int) = RoundedCornerShape(radiusDp.dp)

/** 黄历日期大字用宋体 */
fun dateFontFamily(): FontFamily = FontFamilies.serifFamily()

// The almanac screen reads these palette tones under these names.
val AppPalette.bodyText: Color get() = AppPalette.rkBody
/**
 * Each extension ignores its receiver and returns the object's own token, so AppPalette.labelText
 * is simply AppPalette.rkLabel.
 */
val AppPalette.labelText: Color get() = AppPalette.rkLabel
val AppPalette.headerText: Color get() = AppPalette.ink
val AppPalette.stripe: Color get() = AppPalette.rkRowOdd
val AppPalette.cardBackground: Color get() = AppPalette.surface
val AppPalette.yiBackground: Color get() = AppPalette.rkHlCellBg
val AppPalette.badgeBackground: Color get() = AppPalette.rkHlPillBg

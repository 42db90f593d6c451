/*
 * Splits the book's preface with parseParagraphs and renders each non-blank paragraph as a Text in
 * one column, styled either as a heading or as body text.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.reader.headingLevel
import com.telriza.app.reader.parseParagraphs

// 前言：逐段渲染，标题段去掉前导 # 后按小标题显示，空白段跳过
class PrefaceItem(private val d: BookDetailData) {
    @Composable
    operator fun invoke() {
        Text("前言", color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.serifFamily)
        Column(verticalArrangement = Arrangement.Top, modifier = Modifier.padding(top = 8.dp, bottom = 18.dp)) {
            // Only the second component of each parsed entry is used, and the first is discarded.
            parseParagraphs(d.book().preface()).forEach { (_, p) ->
                if (p.isNotBlank()) {
                    // A paragraph counts as a heading whenever headingLevel is positive, and
                    // trimStart removes every leading # and space in any mix, e.g. "## Intro"
                    // becomes "Intro".
                    if (headingLevel(p) > 0) Text(p.trimStart('#', ' '), color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.serifFamily, modifier = Modifier.padding(top = 8.dp, bottom = 4.dp))
                    else Text(p, color = AppColors.ink3, fontSize = 13.sp, lineHeight = 22.sp, modifier = Modifier.padding(vertical = 2.dp))
                }
            }
        }
    }
}

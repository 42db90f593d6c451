/*
 * Emits two Text elements straight into the caller's layout without a wrapping container, so their
 * arrangement depends on the parent.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts

// 简介区：小节标题 + 正文
class SynopsisItem(private val d: BookDetailData) {
    @Composable
    operator fun invoke() {
        Text("简介", color = AppColors.ink, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.serifFamily)
        // The synopsis is shown as is, and the 18 dp bottom padding separates it from the next
        // section.
        Text(d.book.intro, color = AppColors.ink3, fontSize = 13.sp, lineHeight = 22.sp,
            modifier = Modifier.padding(top = 8.dp, bottom = 18.dp))
    }
}

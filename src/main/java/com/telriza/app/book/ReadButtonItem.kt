/*
 * Chooses the chapter the read button should open and renders a full-width pill that pushes that
 * chapter onto navigation. A fixed spacer always follows.
 */
package com.telriza.app.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions

// 阅读按钮：有续读进度时继续阅读，否则从首章开始
class ReadButtonItem(
    private val d: BookDetailData,
    private val nav: NavigationActions,
    /** 续读进度，first 为章节 id；命中章节表 → "继续阅读 · <标题>"，否则从首章开始。 */
    private val progress: Pair<Int, Int>?,
) {
    @Composable
    operator fun invoke() {
        // Only progress.first is used and is matched against chapter ids, so an id missing from
        // the list gives null.
        val existing = progress?.let { p -> d.chapters().find { it.id() == p.first } }
        // Example: progress (7, x) with no chapter 7 falls back to the first chapter, labelled as
        // a fresh start.
        val target = existing ?: d.chapters().firstOrNull()
        // With no chapters at all the button is omitted, but the spacer below still renders.
        if (target != null) {
            val label = if (existing != null) "继续阅读 · ${target.title()}" else "开始阅读"
            // A 999 dp corner radius is more than half the 46 dp height, so the ends are fully
            // rounded.
            Box(
                Modifier.fillMaxWidth().height(46.dp).clip(RoundedCornerShape(999.dp))
                    .background(AppColors.gold)
                    .clickable { nav.push(target) },
                contentAlignment = Alignment.Center,
            ) { Text(label, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold) }
        }
        Spacer(Modifier.height(18.dp))
    }
}

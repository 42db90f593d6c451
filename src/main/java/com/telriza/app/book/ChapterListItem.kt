/*
 * Draws one row of a chapter list inside a lazy list. The class is itself the composable
 * item-content function: it takes the item index and looks up the chapter at that position. It
 * shows the chapter's one-based number and title, and adds a red label when the saved progress
 * points at that chapter. Tapping the row runs ChapterOpenAction built with the chapter, 0 and the
 * navigation actions. A one-dp hairline box follows the row as a divider.
 */
package com.telriza.app.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions

/**
 * Implementing the function type lets one instance be handed directly to a lazy list as its item
 * content. A null progress never shows the label.
 */
internal class ChapterListItem(
    private val chapters: BookDetailData,
    private val nav: NavigationActions,
    private val progress: Pair<Int, Int>?,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list and must lie within chapters.chapters, or the lookup
        // throws.
        val chapter = chapters.chapters[index]
        Row(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = ChapterOpenAction(chapter, 0, nav))
                .padding(vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = (index + 1).toString(),
                modifier = Modifier.width(24.dp),
                color = AppColors.ink4,
                fontSize = 12.sp,
            )
            Text(
                text = chapter.title,
                modifier = Modifier.weight(1f),
                color = AppColors.ink2,
                fontSize = 14.sp,
            )
            // Only the first component of progress is compared with the chapter id; for example,
            // progress (12, 340) marks the row whose id is 12.
            if (progress != null && progress.first == chapter.id) {
                Text(
                    text = "读到这里",
                    color = AppColors.red,
                    fontSize = 10.sp,
                )
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(1.dp)
                .background(AppColors.hair),
        )
    }
}

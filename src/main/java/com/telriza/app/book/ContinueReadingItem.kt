/*
 * Shows the book detail's read button and the gap below it. The target chapter is the one whose id
 * matches the first value of the saved progress pair. If none matches, or there is no progress,
 * the target is the last chapter in the list. A click calls nav.goLauncher with that chapter's id
 * and 0, and the button is omitted when the book has no chapters.
 */
package com.telriza.app.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions

/** Continue/start reading button of the book detail list, followed by a spacer. */
@Composable
internal fun ContinueReadingItem(
    b: BookDetailData,
    progress: Pair<Int, Int?>?,
    nav: NavActions,
) {
    // Only the first value of the pair is used to find the chapter; the second is ignored. For
    // example, progress (42, 3) selects the chapter with id 42 if the list contains one.
    val found = progress?.let { (chId, _) ->
        b.chapters().firstOrNull { it.id() == chId }
    }
    // If chapters is empty, lastOrNull yields null, so no button is drawn.
    val target = found ?: b.chapters().lastOrNull()

    if (target != null) {
        // A 999dp corner radius on a 46dp-high box clips to a full pill shape. The click always
        // passes 0 as the second argument, whatever the saved progress holds.
        Box(
            modifier = Modifier.fillMaxWidth().height(46.dp)
                .clip(RoundedCornerShape(999.dp)).background(AppPalette.redBg2())
                .clickable { nav.goLauncher(target.id(), 0) },
            contentAlignment = Alignment.Center,
        ) {
            // Only a chapter matching the saved progress counts as "continue"
            Text(
                text = if (found != null) "继续阅读 · ${target.title()}" else "开始阅读",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = androidx.compose.ui.graphics.Color.White,
            )
        }
    }
    // The spacer sits outside the if, so the 18dp gap remains even when the button is skipped.
    Spacer(Modifier.height(18.dp))
}

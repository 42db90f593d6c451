/*
 * Draws one pager page. It looks up the page's character range in the shared pages list and shows
 * that slice of displayText in a padded box aligned to the top start. When the index has no range,
 * the box is left empty.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Composable
internal fun PagerScope.PagerPageContent(
    padH: Dp,
    padV: Dp,
    pages: MutableState<List<IntRange>>,
    displayText: AnnotatedString,
    colors: ReaderColors,
    baseStyle: TextStyle,
    page: Int,
) {
    // getOrNull returns null for a page index past the end of the list, which leaves an empty box
    // instead of throwing.
    val range = pages.value.getOrNull(page)
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = padH, vertical = padV),
        contentAlignment = Alignment.TopStart,
    ) {
        if (range != null) {
            // Both bounds are clamped to the text length, and r0 never exceeds rEnd, so the slice
            // stays valid; for example, range 0..9 on a 6-character text gives 0 until 6.
            val r0 = minOf(range.first, range.last + 1, displayText.length)
            val rEnd = minOf(range.last + 1, displayText.length)
            Text(
                text = displayText.subSequence(r0, rEnd),
                color = colors.fg,
                style = baseStyle,
            )
        }
    }
}

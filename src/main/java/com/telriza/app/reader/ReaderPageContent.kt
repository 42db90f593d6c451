/*
 * Draws one pager page by slicing the display text with that page's range from the shared pages
 * state and showing it inside padded full-size space.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

internal class ReaderPageContent(
    private val padH: Float,
    private val padV: Float,
    private val pages: MutableState<List<IntRange>>,
    private val displayText: AnnotatedString,
    private val colors: ReaderColors,
    private val baseStyle: TextStyle
) {
    @Composable
    fun PagerScope.Page(page: Int) {
        // A page index with no range yields just the empty padded box.
        // The start is clamped to the end, so a text shortened before repagination gives an empty slice.
        val r = pages.value.getOrNull(page)?.let { minOf(it.first, it.last + 1, displayText.text.length)..it.last }
        Box(Modifier.fillMaxSize().padding(horizontal = padH.dp, vertical = padV.dp)) {
            if (r != null) {
                // Turns the inclusive last into an exclusive end, clamped to the text length. For
                // the empty range 0 until 0, last is -1, so end is 0 and the slice is empty.
                val end = minOf(r.last + 1, displayText.text.length)
                Text(
                    text = displayText.subSequence(r.first, end),
                    color = colors.textColor,
                    style = baseStyle
                )
            }
        }
    }
}

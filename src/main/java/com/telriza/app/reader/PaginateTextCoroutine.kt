/*
 * Splits the display text into pages of character ranges that fit a given pixel width and height.
 * It measures the whole text once at that width, then walks the laid-out lines, grouping as many
 * as fit in the height into each page. The result is written to the shared pages state and then
 * passed to the callback.
 */
package com.telriza.app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

internal class PaginateTextCoroutine(
    private val wPx: Int,
    private val hPx: Float,
    private val measurer: TextMeasurer,
    private val displayText: AnnotatedString,
    private val baseStyle: TextStyle,
    private val onPagesChanged: (List<IntRange>) -> Unit,
    private val pages: MutableState<List<IntRange>>
) {
    fun paginate() {
        // With no usable area the existing pages are left unchanged.
        if (wPx <= 0 || hPx <= 0f) return
        val N = displayText.text.length
        // Empty text still yields a single (empty) page rather than no pages.
        val result: List<IntRange> =
            if (N == 0 || wPx <= 0 || hPx <= 0f) {
                // For empty text this is the single range 0 until 0.
                listOf(0 until N.coerceAtLeast(0))
            } else {
                val layout: TextLayoutResult =
                    measurer.measure(
                        text = displayText,
                        style = baseStyle,
                        constraints = Constraints(maxWidth = wPx)
                    )
                val paragraph = layout.multiParagraph
                val lineCount = paragraph.lineCount
                if (lineCount == 0) {
                    listOf(0 until 0)
                } else {
                    val ranges = ArrayList<IntRange>()
                    var lineIdx = 0
                    while (lineIdx < lineCount) {
                        val topY = paragraph.getLineTop(lineIdx)
                        // Last line whose bottom still fits within the page height.
                        val endLine = run computeEndLine@{
                            var j = lineIdx
                            while (j + 1 < lineCount && (paragraph.getLineBottom(j + 1) - topY) <= hPx) j++
                            return@computeEndLine j
                        }
                        val startChar = layout.getLineStart(lineIdx)
                        // The visible end leaves out trailing whitespace; the next page starts at
                        // the next line's start.
                        var endChar = layout.getLineEnd(endLine, visibleEnd = true).coerceAtLeast(startChar)
                        ranges.add(startChar until endChar)
                        lineIdx = endLine + 1
                    }
                    if (ranges.isEmpty()) listOf(0 until N) else ranges
                }
            }
        pages.value = result
        onPagesChanged(pages.value)
    }
}

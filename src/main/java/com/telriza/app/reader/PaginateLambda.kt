/*
 * Runs inside BoxContent's effect. It measures the whole text once at the available width, then
 * groups the laid-out lines greedily into pages by their vertical extent. The resulting ranges are
 * stored in pages before the callback is notified. When either dimension is not positive, nothing
 * runs and the previous pages stay as they were.
 */
package com.telriza.app.reader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

/**
 * Splits [displayText] into pages that fit a [wPx] x [hPx] area and publishes them.
 * Each page is the half-open character range of the lines it holds.
 */
internal fun paginate(
    wPx: Int,
    hPx: Float,
    measurer: TextMeasurer,
    displayText: AnnotatedString,
    baseStyle: TextStyle,
    onPagesChanged: (List<IntRange>) -> Unit,
    pages: MutableState<List<IntRange>>,
) {
    if (wPx > 0 && hPx > 0f) {
        pages.value = run {
            val cpIdx = displayText.text
            if (cpIdx.isEmpty() ||
                wPx <= 0 ||
                hPx <= 0f
            ) {
                // Empty text still yields a single empty page, 0 until 0.
                listOf(0 until cpIdx.length.coerceAtLeast(0))
            } else {
                val laid =
                    measurer.measure(
                        text = displayText,
                        style = baseStyle,
                        softWrap = true,
                        constraints = Constraints(maxWidth = wPx),
                    )
                val nL = laid.lineCount
                if (nL == 0) {
                    listOf(0 until 0)
                } else {
                    val out = ArrayList<IntRange>()
                    var li = 0
                    while (li < nL) {
                        val topY = laid.getLineTop(li)
                        // endL starts at li, so a line taller than hPx still forms its own page
                        // and the loop always advances.
                        var endL = li
                        // Grow the page while the next line still fits below the page's first line
                        while (
                            endL + 1 < nL &&
                            laid.getLineBottom(endL + 1) - topY <= hPx
                        ) {
                            endL++
                        }
                        val s = laid.getLineStart(li)
                        // With visibleEnd true, trailing whitespace is left out of the page end,
                        // and the guard below keeps the range from reversing when a line holds
                        // only whitespace.
                        var e = laid.getLineEnd(endL, true)
                        if (e < s) e = s
                        out.add(s until e)
                        // The next page starts on the line right after the last one placed, so
                        // each line belongs to exactly one page.
                        li = endL + 1
                    }
                    if (out.isEmpty()) {
                        listOf(0 until cpIdx.length)
                    } else {
                        out
                    }
                }
            }
        }
        onPagesChanged(pages.value)
    }
}

/*
 * Shows a reader's text either as one styled block or as a scrolling list of lines. With pageIndex
 * 1, renderText builds a single AnnotatedString through buildStyledText and passes it to
 * BoxContent, together with a page-range state and onPagesChanged. With any other value, each line
 * from indexLines becomes a LazyColumn item, and headings are drawn bold with an accent rule.
 * lineOffsets maps raw line starts to offsets in the styled string, which has its heading markers
 * removed. Its counting must stay in step with buildStyledText.
 */
package com.telriza.app.reader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * fontSize is an index into the four-entry READ_ tables, so it must be 0..3. pageIndex 1 picks the
 * block path, and every other value picks the list.
 */
@Composable
internal fun renderText(
    text: String,
    fontSize: Int,
    theme: ReaderColors,
    pageIndex: Int,
    serif: FontFamily,
    mono: FontFamily,
    accent: androidx.compose.ui.graphics.Color,
    listState: androidx.compose.foundation.lazy.LazyListState,
    pagerState: PagerState,
    onPagesChanged: (List<IntRange>) -> Unit,
    modifier: Modifier,
) {
    // Split again only when text changes, so a change of font size or theme reuses the same line
    // list.
    val blocks = remember(text) { indexLines(text) }
    if (pageIndex == 1) {
        // Rebuilt when either the font size or the text changes, because the heading spans carry a
        // size taken from READ_H.
        val styled = remember(fontSize, text) { buildStyledText(fontSize, text) }
        // Page list for the current text, reset whenever the text changes.
        val pages = remember(text) { mutableStateOf(emptyList<IntRange>()) }
        BoxWithConstraints(modifier = modifier.fillMaxWidth().background(theme.bg)) {
            BoxContent(fontSize, theme, serif, styled, pages, onPagesChanged, pagerState, mono)
        }
        // Returning here keeps the list path below from being composed as well.
        return
    }
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .background(theme.bg)
            .padding(horizontal = 28.dp),
        state = listState,
        // the top gap is padding, not an item, so list item i is block i for the jumps and the saved place
        contentPadding = androidx.compose.foundation.layout.PaddingValues(top = 22.dp),
        content = {
            items(blocks) { (_, line) ->
                val level = headingLevel(line)
                // A line counts as a heading only when it has one to six '#' followed by a space.
                // So "#tag" and "####### x" stay body text.
                if (level > 0) {
                    Column(
                        modifier = Modifier.padding(top = 8.dp, bottom = READ_GAP[fontSize].dp),
                    ) {
                        // Leading '#' and spaces are stripped, so "## Intro" shows as "Intro", the
                        // same text buildStyledText produces.
                        Text(
                            text = line.dropWhile { it == '#' || it == ' ' },
                            color = theme.fg,
                            fontSize = READ_H[fontSize].sp,
                            lineHeight = (READ_LH[fontSize] + 2).sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = serif,
                            letterSpacing = 1.sp,
                        )
                        // A short accent-colored rule, 28 by 1.5 dp, drawn under every heading.
                        Spacer(
                            Modifier
                                .padding(top = 6.dp)
                                .width(28.dp)
                                .height(1.5.dp)
                                .background(accent),
                        )
                    }
                } else {
                    Text(
                        text = if (line.isEmpty()) " " else line,
                        color = theme.fg,
                        fontSize = READ_SIZE[fontSize].sp,
                        lineHeight = READ_LH[fontSize].sp,
                        fontWeight = theme.bodyWeight,
                        fontFamily = serif,
                        letterSpacing = TextUnit.Unspecified,
                        modifier = Modifier.padding(bottom = READ_GAP[fontSize].dp),
                    )
                }
            }
        },
    )
}

fun indexLines(text: String): ArrayList<Pair<Int, String>> {
    // Pairs each line with its start offset into the text.
    val result = ArrayList<Pair<Int, String>>()
    var offset = 0
    for (raw in text.split("\n")) {
        result += offset to raw
        // The +1 counts the '\n' that split removed, so "ab\ncd" yields (0,"ab") and (3,"cd").
        // Empty text still yields one entry, (0,""), and a trailing newline adds a final empty
        // line.
        offset += raw.length + 1
    }
    return result
}

/**
 * For each `\n`-separated line of [text]: (display offset with heading markers stripped,
 * raw start offset into [text]).
 */
fun lineOffsets(text: String): ArrayList<Pair<Int, Int>> {
    val out = ArrayList<Pair<Int, Int>>()
    var offset = 0
    var width = 0
    val lines = text.split("\n")
    lines.forEachIndexed { idx, raw ->
        out += width to offset
        offset += raw.length + 1
        val level = headingLevel(raw)
        // For "# Hi\nab", the first pair is (0,0). The heading then adds 2 plus 1 for the newline
        // to width, but 5 to offset, so "ab" gets (3,5), and "ab" does start at 3 in the styled
        // "Hi\nab".
        val displayLen = if (level > 0) raw.dropWhile { it == '#' || it == ' ' }.length else raw.length
        width += displayLen + if (idx < lines.lastIndex) 1 else 0
    }
    return out
}

/**
 * Only heading lines get a span. Body lines are appended unstyled, so their size and weight come
 * from whatever displays the string.
 */
fun buildStyledText(fontSize: Int, text: String): AnnotatedString = buildAnnotatedString {
    val lines = text.split("\n")
    lines.forEachIndexed { idx, raw ->
        val level = headingLevel(raw)
        if (level > 0) {
            withStyle(
                SpanStyle(
                    fontSize = READ_H[fontSize].sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                ),
            ) { append(raw.dropWhile { it == '#' || it == ' ' }) }
        } else {
            append(raw)
        }
        // No newline follows the last line. This matches the width rule in lineOffsets, so the
        // offsets it reports line up with this string.
        if (idx < lines.lastIndex) append("\n")
    }
}

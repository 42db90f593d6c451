/*
 * Lays out the paged reader inside the space given by a BoxWithConstraints. It derives the usable
 * pixel area from the constraints minus fixed padding, and builds the body text style from the
 * size step and colors. A keyed effect runs PaginateTextCoroutine to fill the shared pages state.
 * Until pages exist it shows the full text unpaged, and after that a horizontal pager with one
 * ReaderPageContent per page, plus a page indicator.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.telriza.app.reader.READ_LH as lineHeights
import com.telriza.app.reader.READ_SIZE as bodyFontSizes

internal class ReaderBoxContent(
    private val step: Int,
    private val colors: ReaderColors,
    private val serif: FontFamily,
    private val displayText: AnnotatedString,
    private val pages: MutableState<List<IntRange>>,
    private val onPagesChanged: (List<IntRange>) -> Unit,
    private val pagerState: PagerState,
    private val mono: FontFamily
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        val measurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val padH = 28.dp
        val padV = 12.dp
        // Width loses both side paddings and is truncated to whole pixels, since the measurer's
        // constraints take an Int.
        val wPx =
            with(density) {
                (maxWidth - padH * 2).toPx().toInt()
            }
        val hPx = with(density) { (maxHeight - padV * 2).toPx() }
        // step indexes bodyFontSizes and lineHeights, so it must be a valid index into both.
        val fontSize = bodyFontSizes[step].sp
        val lineHeight = lineHeights[step].sp
        val baseStyle =
            TextStyle(
                fontSize = fontSize,
                fontWeight = colors.bodyWeight,
                fontFamily = serif,
                lineHeight = lineHeight
            )

        // Pagination reruns whenever the text, the usable area, the size step or the body weight
        // changes.
        LaunchedEffect(displayText, wPx, hPx, step, colors.bodyWeight) {
            PaginateTextCoroutine(
                wPx = wPx,
                hPx = hPx,
                measurer = measurer,
                displayText = displayText,
                baseStyle = baseStyle,
                onPagesChanged = onPagesChanged,
                pages = pages
            ).paginate()
        }

        // Reached before the first pagination has written any ranges.
        if (pages.value.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(horizontal = padH, vertical = padV)) {
                Text(
                    text = displayText,
                    color = colors.textColor,
                    style = baseStyle
                )
            }
        } else {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                with(
                    ReaderPageContent(
                        padH = padH.value,
                        padV = padV.value,
                        pages = pages,
                        displayText = displayText,
                        colors = colors,
                        baseStyle = baseStyle
                    )
                ) { Page(page) }
            }
            // Clamped so a stale pager position after repagination never shows past the end, e.g.
            // currentPage 4 with 3 pages shows "3 / 3".
            val indicator =
                "${minOf(pagerState.currentPage + 1, pages.value.size)} / ${pages.value.size}"
            Text(
                indicator,
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 2.dp),
                color = colors.textColor.copy(alpha = 0.45f),
                fontSize = 11.sp,
                fontFamily = mono
            )
        }
    }
}

/*
 * Lays out reader text inside its BoxWithConstraints parent. It turns the parent's size minus
 * padding into a pixel area, then runs paginate in an effect to split the text into character
 * ranges. The shared pages state is written by paginate and read here and by PagerPageContent.
 * While pages is empty the whole text is drawn unpaged; once it has ranges, a horizontal pager
 * shows one range per page with a page counter below it.
 */
package com.telriza.app.reader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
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
import com.telriza.app.reader.READ_LH as readLh
import com.telriza.app.reader.READ_SIZE as readSize

@Composable
internal fun BoxWithConstraintsScope.BoxContent(
    step: Int,
    colors: ReaderColors,
    serif: FontFamily,
    displayText: AnnotatedString,
    pages: MutableState<List<IntRange>>,
    onPagesChanged: (List<IntRange>) -> Unit,
    pagerState: PagerState,
    mono: FontFamily,
) {
    val density = LocalDensity.current
    val padH = 28.dp
    val padV = 12.dp
    // Width is truncated to Int because Constraints takes integer pixels, while height stays Float
    // for comparing line bottoms; for example, 360 dp at density 2 gives (360 - 56) * 2 = 608 px.
    val wPx = with(density) { (maxWidth - padH * 2).toPx() }.toInt()
    val hPx = with(density) { (maxHeight - padV * 2).toPx() }
    // readSize and readLh are both indexed by step, so step must be a valid index into both
    // arrays.
    val baseStyle =
        TextStyle(
            fontSize = readSize[step].sp,
            fontWeight = colors.bodyWeight,
            fontFamily = serif,
            lineHeight = readLh[step].sp,
        )
    val measurer = rememberTextMeasurer()
    // Pagination reruns whenever the text, the pixel area, step or the body weight changes, and it
    // uses the baseStyle built in that composition.
    LaunchedEffect(displayText, wPx, hPx, step, colors.bodyWeight) {
        paginate(wPx, hPx, measurer, displayText, baseStyle, onPagesChanged, pages)
    }
    // Pages stays empty until a pagination with a positive area has published, because paginate
    // leaves the list untouched when either dimension is zero or negative.
    if (pages.value.isEmpty()) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(horizontal = padH, vertical = padV),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = displayText,
                color = colors.fg,
                style = baseStyle,
            )
        }
    } else {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            PagerPageContent(
                padH = padH,
                padV = padV,
                pages = pages,
                displayText = displayText,
                colors = colors,
                baseStyle = baseStyle,
                page = page,
            )
        }
        // minOf keeps the counter from passing the page total when the pager's current page lies
        // beyond the current list; for example, current page 6 with 5 ranges shows 5 / 5.
        Text(
            text =
                "${minOf(pagerState.currentPage + 1, pages.value.size)} / " +
                    "${pages.value.size}",
            color = colors.fg.copy(alpha = 0.45f),
            fontSize = 11.sp,
            fontFamily = mono,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(0.dp, 0.dp, 0.dp, 2.dp),
        )
    }
}

/*
 * Jetpack Compose pieces for one screen: a book-cover tile that sets its title as vertical columns
 * of single characters over a gradient chosen from the title, a banner that appears only for
 * sample data, a clickable search bar with an optional pill, and a section header that ends in a
 * hairline. The functions share no state. Each one draws only from its parameters plus the colors
 * and fonts in AppPalette, FontFamilies, panelColor and amberTextColor. Callers supply the tile's
 * modifier, which sets its size, and the search bar's click handler.
 */
package com.telriza.app.dianji

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.book.pickCoverGradient
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies
import com.telriza.app.screens.amberTextColor
import com.telriza.app.screens.panelColor

/**
 * titleInset is used as the corner radius in dp and fallbackTitleLimit as the glyph size in sp;
 * nothing here scales the text to fit the tile the caller sized.
 */
@Composable
fun renderVerticalTitle(title: String, modifier: Modifier, fallbackTitleLimit: Int, titleInset: Int = 6, sameGroupFirst: Boolean = true, endText: String? = null, maxCharsPerLine: Int = 5) {
    // The two values of the returned pair become the start and end stops of the linear gradient,
    // which is painted under every other layer of the tile.
    val palette = pickCoverGradient(title)
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(titleInset.dp))
            .background(
                brush = Brush.linearGradient(listOf(palette.first, palette.second)),
                shape = RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Thin spine line near the leading edge
        Box(modifier = Modifier.fillMaxSize().padding(start = 8.dp)) {
            // A 1dp full-height line at 22% black; the padded parent Box is what places it 8dp in
            // from the start edge.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(color = Color.Black.copy(alpha = 0.22f), shape = RectangleShape)
            )
        }
        // Whitespace and '·' are dropped so separators never take up a glyph cell; for example "A
        // · B C" becomes "ABC".
        val titleText = buildString {
            title.forEach { ch ->
                if (!ch.isWhitespace() && ch != '·') append(ch)
            }
        }
        // chunked splits the cleaned title into columns of at most maxCharsPerLine characters, so
        // 7 characters with the default 5 give one column of 5 and one of 2. A zero or negative
        // maxCharsPerLine makes chunked throw, and an empty title produces no columns.
        val titleLines = titleText.chunked(maxCharsPerLine)
        Row(
            modifier = Modifier.padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Vertical columns read right to left, so the first chunk goes rightmost
            titleLines.reversed().forEach { line ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // One Text per Char, stacked top to bottom inside the column.
                    line.forEach { ch ->
                        Text(
                            text = ch.toString(),
                            color = Color.Black,
                            fontSize = fallbackTitleLimit.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamilies.serifFamily(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // The badge is pinned to the top-start corner, and only its bottom-end corner is rounded
        // so it sits flush against the tile's own clipped corner.
        if (endText != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clip(RoundedCornerShape(bottomEnd = 6.dp))
                    .background(color = panelColor, shape = RectangleShape)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(
                    text = endText,
                    color = amberTextColor,
                    fontSize = 8.5.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamilies.monoFamily()
                )
            }
        }
    }
}

@Composable
fun renderEmptyState(showSample: Boolean) {
    // Returning early composes nothing at all, so the banner takes no space when showSample is
    // false.
    if (!showSample) return
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(color = AppPalette.goldBg, shape = RectangleShape)
            .padding(horizontal = 8.dp, vertical = 3.dp)
    ) {
        Text(
            text = "样例数据 · 后端接口未上线",
            color = AppPalette.gold2,
            fontSize = 9.5.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * clickable is applied before the horizontal padding, so the whole 42dp bar, padding included,
 * responds to taps with onAddClicked.
 */
@Composable
fun renderSearchRow(keyword: String, pillText: String? = null, onAddClicked: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(color = AppPalette.surface, shape = RectangleShape)
            .border(
                width = 1.dp,
                color = AppPalette.hair,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onAddClicked)
            .padding(horizontal = 13.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_disc_search),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
            tint = AppPalette.ink3
        )
        // weight(1f) gives the keyword all the width the icon and pill leave over, which pushes
        // the pill to the end; a long keyword is cut to one line with an ellipsis.
        Text(
            text = keyword,
            modifier = Modifier.padding(start = 9.dp).weight(1f),
            color = AppPalette.ink3,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (pillText != null) {
            // A 999dp corner radius is larger than half the pill's height, so the pill renders as
            // a full capsule.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(color = AppPalette.gold, shape = RectangleShape)
                    .padding(horizontal = 9.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = pillText,
                    color = AppPalette.redInk,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.Bold
                )
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp).padding(start = 0.dp),
                    tint = AppPalette.redInk
                )
            }
        }
    }
}

@Composable
fun renderHeader(title: String, sub: String, sampleTag: String?) {
    // Unweighted children in a Row are measured first, so the title claims its width before the
    // optional subtitle and the hairline share whatever is left.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small diamond marker
        Box(modifier = Modifier.size(7.dp).rotate(45f).background(AppPalette.festive, RectangleShape))
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = AppPalette.ink,
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamilies.serifFamily(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A blank or whitespace-only sub is skipped. weight(1f, fill = false) lets the subtitle
        // shrink and ellipsize when space runs short but never grow past its text.
        if (!sub.isBlank()) {
            Text(
                text = sub,
                modifier = Modifier.weight(1f, fill = false).padding(start = 8.dp),
                color = AppPalette.ink4,
                fontSize = 10.sp,
                fontFamily = FontFamilies.monoFamily(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The hairline's weight takes all the remaining width, so the line stretches from the last
        // text to the end of the row.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .height(1.dp)
                .background(color = AppPalette.gxInkSoft, shape = RectangleShape)
        )
    }
}

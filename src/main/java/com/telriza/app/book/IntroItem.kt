/*
 * Renders the summary block of the book detail list: a bold serif heading followed by the book's
 * intro text. The two Text calls have no wrapping layout, so the caller's scope decides how they
 * are arranged.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies

/** Summary section of the book detail list: heading and summary text. */
@Composable
internal fun IntroItem(
    b: BookDetailData,
) {
    Text(
        "简介",
        color = AppPalette.ink,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.serifFamily(),
    )
    // The intro is shown as given, even when empty. The 18dp bottom padding separates it from the
    // next item, and the 22sp line height spaces out long summaries.
    Text(
        b.book.intro,
        modifier = Modifier.padding(top = 8.dp, bottom = 18.dp),
        color = AppPalette.ink2,
        fontSize = 13.sp,
        lineHeight = 22.sp,
    )
}

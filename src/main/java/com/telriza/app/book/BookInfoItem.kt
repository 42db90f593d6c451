/*
 * Renders the header row of the book detail view from a BookDetailData: a fixed-size cover on the
 * left and a text column that takes the remaining width. The cover shows the loaded image when the
 * cover string is non-blank. Otherwise it shows the title's first character on a two-colour
 * gradient from pickCoverGradient. The column shows the title and a counts line, with the author
 * line between them only when the author is non-blank.
 */
package com.telriza.app.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.FontFamilies

/** Book header row: cover (image, or title initial on a gradient), title, author and counts. */
@Composable
internal fun BookInfoItem(
    b: BookDetailData,
) {
    // The cover has a fixed size, so only the column's weight decides how the width is shared; the
    // 16dp vertical padding spaces the row from its neighbours.
    Row(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // The box is 84x112 dp (3:4) and is clipped before any content is drawn, so both the image
        // and the gradient fallback get the same 8dp rounded corners.
        Box(
            modifier = Modifier.size(width = 84.dp, height = 112.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // isBlank treats both empty and whitespace-only cover strings as missing, so those
            // books fall through to the gradient placeholder.
            if (!b.book.cover().isBlank()) {
                // With a null contentDescription, the image adds nothing for accessibility. It
                // fills the clipped box.
                AsyncImage(model = b.book.cover(), contentDescription = null, modifier = Modifier.fillMaxSize())
            } else {
                // pickCoverGradient is given the title, and its result is destructured into the
                // start and end colours of the linear gradient.
                val (startColor, endColor) = pickCoverGradient(b.book.title())
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Brush.linearGradient(listOf(startColor, endColor))),
                    contentAlignment = Alignment.Center,
                ) {
                    // take(1) returns an empty string for an empty title, so the gradient then
                    // shows no letter.
                    Text(
                        b.book.title().take(1),
                        color = Color.White,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamilies.serifFamily(),
                    )
                }
            }
        }
        // weight(1f) gives the column all the width left after the 84dp cover; its start padding
        // keeps 16dp between cover and text.
        Column(Modifier.weight(1f).padding(start = 16.dp)) {
            Text(
                b.book.title(),
                fontSize = 20.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamilies.serifFamily(),
                color = AppPalette.ink(),
            )
            // When the author is blank, the counts line sits directly under the title.
            if (!b.book.author().isBlank()) {
                Text(
                    b.book.author(),
                    modifier = Modifier.padding(top = 6.dp),
                    color = AppPalette.inkSoft(),
                    fontSize = 13.sp,
                )
            }
            // For example, 12 chapters and 340 reads produce "12 章 · 340 次阅读". The line is always
            // shown, even when both counts are zero.
            Text(
                text = b.book.chapterCount().toString() + " 章 · " + b.book.readCount() + " 次阅读",
                modifier = Modifier.padding(top = 6.dp),
                color = AppPalette.ink3(),
                fontSize = 11.sp,
            )
        }
    }
}

/*
 * Draws the book header as one row: a fixed 84×112 dp rounded cover slot on the left and a text
 * column in the remaining width. The cover is loaded by Coil from the book's cover value, or, when
 * that value is blank, replaced by a gradient tile showing the title's first character.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import coil3.compose.AsyncImage
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts

// 书籍详情头部：封面（无封面时用书名首字加渐变）+ 标题、副标题与统计信息
class BookHeaderItem(private val d: BookDetailData) {
    @Composable
    operator fun invoke() {
        // All fields below are read from d.book() on each composition.
        val b = d.book()
        Row(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Box(
                Modifier.size(84.dp, 112.dp).clip(RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // A whitespace-only cover counts as missing, so the image loader is never given a
                // blank model.
                if (b.cover().isBlank()) {
                    // 渐变色由书名决定
                    val pair = pickCoverGradient(b.title())
                    // pickCoverGradient returns a pair of colours, and the first is the top of the
                    // vertical gradient and the second the bottom.
                    Box(
                        Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(pair.first, pair.second))),
                        contentAlignment = Alignment.Center,
                    ) {
                        // take(1) yields an empty string for an empty title, so the tile then
                        // shows only the gradient.
                        Text(
                            b.title().take(1), color = Color.White, fontSize = 40.sp,
                            fontWeight = FontWeight.SemiBold, fontFamily = V4Fonts.serifFamily,
                        )
                    }
                } else {
                    // The null content description leaves the image out of accessibility
                    // announcements.
                    AsyncImage(model = b.cover(), contentDescription = null, modifier = Modifier.fillMaxSize())
                }
            }
            // weight(1f) gives the column all the width left after the cover, so a long title
            // wraps instead of squeezing the cover.
            Column(Modifier.weight(1f).padding(start = 16.dp)) {
                Text(b.title(), color = AppColors.ink, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = V4Fonts.serifFamily)
                // A blank subtitle is skipped entirely, so neither an empty line nor its top
                // padding appears.
                if (b.subtitle().isNotBlank()) {
                    Text(b.subtitle(), color = AppColors.ink2, fontSize = 13.sp, modifier = Modifier.padding(top = 6.dp))
                }
                Text("${b.chapterCount()} 章 · ${b.readCount()} 次阅读", color = AppColors.ink4, fontSize = 11.sp, modifier = Modifier.padding(top = 6.dp))
            }
        }
    }
}

/*
 * Draws one tappable row of a book list for the book at the given index. A tap opens that book's
 * reading route, and a long press hands the book to a shared state holder for a menu. The title
 * sits above a line with the character count and update date. A label for the book's type sits at
 * the right edge, and a thin line runs along the bottom of the row.
 */
package com.telriza.app.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.Book
import java.text.SimpleDateFormat
import java.util.Locale

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.BookItemContent(
    items: List<Book>,
    index: Int,
    nav: AppNavigator,
    menuFor: MutableState<Book?>,
) {
    // The index must be inside items; an index out of range throws here before anything is drawn.
    val book = items[index]
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        // A long press only writes the book into menuFor, so whatever reads that state decides
        // what menu to show; a plain tap navigates straight to the reading route built from the
        // book id.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 72.dp)
                .combinedClickable(
                    onLongClick = { menuFor.value = book },
                    onClick = { nav.navigate(Routes.read(book.id)) },
                )
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight 1f the text column takes all width left over after the type label, so
            // long titles are clipped to one line instead of pushing the label off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    book.title,
                    color = C.ink,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = serifFamily(),
                    maxLines = 1,
                )
                Spacer(Modifier.height(5.dp))
                Row {
                    // The "%,d" pattern groups digits by the default locale, so 12345 shows as
                    // 12,345 in an English locale.
                    Text(
                        "%,d".format(book.charCount),
                        color = C.ink3,
                        fontSize = 13.sp,
                        fontFamily = monoFamily(),
                    )
                    // The date shows only month and day, so an update on 5 March appears as 03-05
                    // with no year.
                    Text(
                        " 字 · ${SimpleDateFormat("MM-dd", Locale.CHINA).format(book.updatedAt)}",
                        color = C.ink3,
                        fontSize = 13.sp,
                    )
                }
            }
            typeLabel(book.type)
        }
        // This 1dp box is aligned to the Box's bottom edge, so it overlays the row as a divider
        // rather than adding height after it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(C.hair, RectangleShape)
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp),
        )
    }
}

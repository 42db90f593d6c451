/*
 * Draws one lazy-list row for items[index]: title over a word-count and date line, SectionTitle
 * for the cover at the right, and a hair-colored 1 dp divider. Tap passes the book to
 * nav.openBook; long press only writes it into menuFor, so any menu is up to code reading that
 * state.
 */
package com.telriza.app.ui2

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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.qingnang.Book
import java.text.SimpleDateFormat
import java.util.Locale

// 书目列表的一行：点击打开，长按弹出菜单；底部为分隔线
@Composable
internal fun LazyItemScope.BookListItemContent(
    items: List<Book>,
    nav: NavigationActions,
    menuFor: MutableState<Book?>,
    index: Int,
) {
    // Throws if index is outside items.
    val b = items[index]
    Box {
        // Clickable comes before padding, so the padded area also reacts to taps and long presses.
        Row(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 72.dp)
                .combinedClickable(
                    onLongClick = { menuFor.value = b },
                    onClick = { nav.openBook(b) },
                )
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight gives this column the width left after SectionTitle, so a long title is cut
            // to one line instead of crowding it.
            Column(Modifier.weight(1f)) {
                Text(
                    b.title,
                    color = AppColors.Ink,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = TitleFontFamily,
                    maxLines = 1,
                )
                Spacer(Modifier.height(5.dp))
                Row {
                    // Digits are grouped per the default locale, e.g. 12345 becomes 12,345 in
                    // English.
                    Text("%,d".format(b.wordCount), color = AppColors.Ink3, fontSize = 13.sp, fontFamily = NumberFontFamily)
                    // Month and day only; the year is not shown.
                    Text(" 字 · " + SimpleDateFormat("MM-dd", Locale.CHINA).format(b.updatedAt), color = AppColors.Ink3, fontSize = 13.sp)
                }
            }
            SectionTitle(b.cover)
        }
        // Aligned to the Box bottom, it overlays the row without adding height.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.Hair)
                .align(Alignment.BottomCenter)
                .padding(horizontal = 20.dp)
        )
    }
}

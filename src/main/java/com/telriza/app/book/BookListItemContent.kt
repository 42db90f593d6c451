/*
 * Draws one lazy-list row: the book at index in the shared books state, shown by BookItem with a
 * click that opens it through nav, then 12dp of spacing.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.screens.NavActions

/** 书籍列表项：书籍条目及其下方间距。 */
internal class BookListItemContent(
    private val nav: NavActions,
    private val books: MutableState<List<BookCard>>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val book = books.value[index]
        // Keyed on book and nav, so the click lambda is rebuilt only when either of them changes.
        val onClick: () -> Unit = remember(book, nav) { { nav.openBook(book) } }
        BookItem(book, onClick)
        Spacer(Modifier.height(12.dp))
    }
}

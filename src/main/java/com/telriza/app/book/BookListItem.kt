/*
 * Renders one book entry of a lazy list. It reads the book at the given index from the shared list
 * state and wraps it in a BookDetailTask used as the click action. It draws the book with
 * BookItem, then leaves 12 dp of space below.
 */
package com.telriza.app.book

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.NavigationActions

internal class BookListItem(
    private val nav: NavigationActions,
    private val books: MutableState<List<BookCard>>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Reading books.value during composition recomposes the item when the list is replaced.
        // The index must be within the list's current size.
        val book = books.value[index]
        val navigateTask = BookDetailTask(book, 0, nav)
        BookItem(book, navigateTask)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

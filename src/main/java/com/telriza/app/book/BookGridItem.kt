/*
 * Renders one book entry exactly as the list item does: BookItem followed by 12 dp of space. The
 * only difference is the click action, a BookDeferredAction built with the book, 0 and the
 * navigation actions.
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

internal class BookGridItem(
    private val nav: NavigationActions,
    private val books: MutableState<List<BookCard>>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within the current list; reading the state here recomposes the item on
        // replacement.
        val book = books.value[index]
        val navigateTask = BookDeferredAction(book, 0, nav)
        BookItem(book, navigateTask)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

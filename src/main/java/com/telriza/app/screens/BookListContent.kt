/*
 * Adds one lazy list entry per element of items, in order. Each entry's drawing is handed to
 * TocItemContent along with its index and every shared state and scope, passed through unchanged.
 */
package com.telriza.app.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.qingnang.Book
import kotlinx.coroutines.CoroutineScope

private fun LazyListScope.BookListContent(
    items: kotlin.collections.List<Book>,
    selectedIndex: kotlin.Int,
    rows: kotlin.collections.List<WaterRow>,
    scope: CoroutineScope,
    listState: g0.T_2,
    menuState: androidx.compose.runtime.MutableState<kotlin.Function1<Book, Unit>?>,
    books: kotlin.collections.List<Book>,
    lazyState: e0.D_2,
    editState: MutableState<Boolean>,
) {
    items(items.size) { idx ->
        TocItemContent(idx, items, selectedIndex, rows, scope, listState, menuState, books, lazyState, editState)
    }
}

/*
 * Fills a lazy list in a fixed order: an earnings header, an empty-state row only when items is
 * empty, one row per item, and then a footer. The header, rows and footer all receive the same
 * state objects, so they read and write one shared set of title, page, loading, error, selection
 * and sort values.
 */
package com.telriza.app.dist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class DistListContent<T : Any>(
    val items: List<T>,
    val columnCount: Int,
    val titleState: MutableState<String>,
    val pageState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
    val isFavorite: Boolean,
    val selectedState: MutableIntState,
    val sortState: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            DistEarningsItemContent(columnCount, titleState, pageState)
        }
        // The footer is emitted even when the list is empty, so in that case it comes right after
        // the empty-state row.
        val itemsList = items
        if (itemsList.isEmpty()) {
            scope.item {
                EmptyStateItem(loadingState, errorState)
            }
        }
        // No key is given, so rows are tracked by position rather than by item identity.
        scope.items(itemsList) { item ->
            TeamItemContent(item, itemsList, isFavorite, selectedState, loadingState, sortState, pageState, errorState)
        }
        scope.item {
            TeamListFooter(itemsList, selectedState)
        }
    }
}

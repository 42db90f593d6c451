/*
 * LazyListBuilder fills a LazyListScope with one entry per element of items. Each row is rendered
 * by TocListBuilder, which receives the same list, selection, groups, scope, filter, names, list
 * state and expanded state.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LazyListBuilder(
    private val items: List<Any?>,
    private val selectedIndex: Int,
    private val groups: List<Any?>,
    private val scope: CoroutineScope,
    private val filter: g0.Q_2,
    private val selectionState: MutableState<Any?>,
    private val names: List<Any?>,
    private val listState: LazyListState,
    private val expandedState: MutableState<Any?>,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val listScope = o as LazyListScope
        val list = items
        val size = list.size
        // The count comes from items.size, so an empty list adds no rows, and TocListBuilder is
        // built once to serve every index.
        listScope.items(size, itemContent = TocListBuilder(list, selectedIndex, groups, scope, filter, selectionState, names, listState, expandedState))
        return Unit
    }
}

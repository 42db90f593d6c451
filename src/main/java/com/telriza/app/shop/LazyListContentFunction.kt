/*
 * Fills a lazy list with one keyed row per product card and at most one footer.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.ui2.NavigationActions
import ui.compose.shared.ItemKeySelector

/**
 * Content of the lazy list: one row per item, then a footer while [emptyState] is set,
 * or another footer once [countState] has reached [limitState].
 */
internal class LazyListContentFunction(
    private val items: SnapshotStateList<ShopProductCard>,
    private val nav: NavigationActions,
    private val emptyState: MutableState<Boolean>,
    private val countState: MutableIntState,
    private val limitState: MutableIntState): (LazyListScope) -> Unit {

    override fun invoke(Instance: LazyListScope) {
        // The row count is read from items.size when the content is built, and keys, content types
        // and row content are all looked up by index in that same list.
        Instance.`items`(items.size, ItemKeyMapper(ItemKeySelector(2), items), ItemContentTypeMapper(NullContentTypeLambda, items), ItemListRenderer(items, nav, items))
        // When emptyState is true only lambda_1 is added, even if the count has reached the limit;
        // with emptyState false, count 20 and limit 20 adds lambda_2.
        if (emptyState.value) Instance.`item`(content = BranchPair.lambda_1) else if (countState.intValue >= limitState.intValue) Instance.`item`(content = BranchPair.lambda_2)
    }

}

/*
 * Builds the shop product list. It adds one item per product, with its key, content type and card
 * from the mapper classes, then one trailing item. If showTopButton is true, that item is
 * TopButtonSpacerHelper. Otherwise PageLoadProgressContent is added only when firstVisibleIndex
 * reaches threshold.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.screens.NavActions

class ShopLazyColumnContent(
    val items: SnapshotStateList<ShopProductCard>,
    val navigator: NavActions,
    val showTopButton: MutableState<Boolean>,
    val firstVisibleIndex: MutableIntState,
    val threshold: MutableIntState,
) : LazyListScope.() -> Unit {
    override fun invoke(lazylist: LazyListScope) {
        val n2 = ItemKeyMapper(IconPainter(0), items)
        val d1 = NoKeyMapper
        val n3 = ItemContentTypeMapper(d1, items)
        val n4 = ShopProductItemContent(items, navigator, items)
        val size = items.size
        lazylist.items(size, n2, n3, n4)
        val show = showTopButton.value
        if (show) {
            lazylist.item(content = TopButtonSpacerHelper)
        } else {
            val i1 = firstVisibleIndex.intValue
            val i2 = threshold.intValue
            // For example, with threshold 10, index 10 adds the progress item and index 9 adds
            // nothing.
            if (i1 >= i2) {
                lazylist.item(content = PageLoadProgressContent)
            }
        }
    }
}

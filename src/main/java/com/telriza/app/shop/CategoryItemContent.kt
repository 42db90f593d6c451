/*
 * Renders the category list as one lazy-list item.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telriza.app.dianji.DjEventHandler
import com.telriza.app.ui2.NavigationActions

internal class CategoryItemContent(private val cats: List<ShopCategory>, private val nav: NavigationActions) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The handler is a DjEventHandler in mode 1, remembered per navigation object, so it
        // survives recomposition until nav changes.
        val handler = remember(nav) { DjEventHandler(nav, 1) }
        showCategoryList(cats, handler)
    }
}

/*
 * Renders the first featured product as a goods card. Its click action is a DianjiActionTask built
 * in mode 1 over the whole featured list.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.dianji.DianjiActionTask
import com.telriza.app.ui2.NavigationActions

internal class FeaturedItemContent(private val featured: List<ShopProductCard>, private val nav: NavigationActions, private val data: MutableState<ShopHomeData>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // first() throws NoSuchElementException on an empty list, so the list must hold at least
        // one product.
        val product = featured.first()
        // This is keyed only on nav and featured.
        val action = remember(nav, featured) { DianjiActionTask(featured, nav, data, 1) }
        showGoodsCard(product, action)
    }
}

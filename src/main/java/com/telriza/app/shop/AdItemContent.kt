/*
 * Renders a home ad card as a lazy-list item, with a DeepLinkHandler as its click action.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

internal class AdItemContent(private val ad: HomeAdDto, private val scope: CoroutineScope, private val adRepo: LuopanRepository, private val nav: NavigationActions, private val data: MutableState<ShopHomeData>) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The handler is rebuilt when scope, repository, ad or navigation changes. Data is not a
        // key, so passing a new data state object alone keeps the handler built earlier.
        val action = remember(scope, adRepo, ad, nav) { DeepLinkHandler(scope, ad, nav, adRepo, data) }
        showAdCard(ad, action)
    }
}

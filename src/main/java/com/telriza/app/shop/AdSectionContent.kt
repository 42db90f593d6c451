/*
 * Builds one lazy-list item for a home ad. The returned lambda remembers a DeepLinkAction wired to
 * the scope, repository, navigation and shared home data, then renders the ad through ProductItem
 * with that action.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope

fun adSectionContent(
    a: HomeAdDto,
    scope: CoroutineScope,
    adRepo: LuopanRepository,
    nav: NavActions,
    data: MutableState<ShopHomeData?>,
): @Composable LazyItemScope.() -> Unit = {
    val action =
        remember(scope, adRepo, a, nav) {
            // The action is rebuilt only when scope, adRepo, a or nav change, because data is not
            // among the remember keys.
            DeepLinkAction(
                scope = scope,
                a = a,
                adRepo = adRepo,
                nav = nav,
                data = data,
            )
        }
    ProductItem(a, action)
}

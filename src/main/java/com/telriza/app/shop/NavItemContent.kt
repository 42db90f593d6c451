/*
 * Renders one lazy-list item holding the search bar, which is given the navigation actions.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telriza.app.ui2.NavigationActions

internal class NavItemContent(private val nav: NavigationActions) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        showSearchBar(nav)
    }
}

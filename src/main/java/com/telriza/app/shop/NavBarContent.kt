/*
 * Returns a lazy-list item that renders SectionHeader with a ShopNavAction, remembered per nav and
 * built with the fixed argument 3.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telriza.app.screens.NavActions

fun navBarContent(
    nav: NavActions,
): @Composable LazyItemScope.() -> Unit = {
    val action =
        remember(nav) {
            ShopNavAction(nav, 3)
        }
    SectionHeader(action)
}

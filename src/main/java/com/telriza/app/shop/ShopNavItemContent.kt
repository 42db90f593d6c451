/*
 * Returns a lazy-list item that renders only the SearchBar, passing navigation straight through.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telriza.app.screens.NavActions

fun shopNavItemContent(
    nav: NavActions,
): @Composable LazyItemScope.() -> Unit = {
    SearchBar(nav = nav)
}

/*
 * Renders the help card as a lazy-list item.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telriza.app.help.HelpNavigationAction
import com.telriza.app.ui2.NavigationActions

internal class HelpItemContent(private val nav: NavigationActions) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The HelpNavigationAction is built in mode 2 and remembered until the navigation object
        // changes.
        val action = remember(nav) { HelpNavigationAction(nav, 2) }
        showHelpCard(action)
    }
}

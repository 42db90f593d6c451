/*
 * The affiliate pages take the ui2 shell's NavigationActions; from the PageId shell they get its
 * NavActions under that shape, each AppPage standing for the PageId of the same name.
 */
package com.telriza.app.dist

import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions

private fun pageIdOf(page: AppPage): PageId? = PageId.entries.firstOrNull { it.name == page.name }

fun NavActions.toNavigationActions(): NavigationActions = NavigationActions(
    { page -> pageIdOf(page)?.let(push) }, pop, { page -> pageIdOf(page)?.let(popTo) },
    goTab, goLauncher, logout, loggedIn, requestLogin, collapseToTop, { false },
)

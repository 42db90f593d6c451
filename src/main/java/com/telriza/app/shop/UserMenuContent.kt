/*
 * Composable content for the user menu, showing five entries: cart, orders, addresses, invoices
 * and benefits. Each entry closes the menu, then opens its page, or requests login if the user
 * isn't logged in. All entries go through the shared companion helper, so they follow the same
 * order.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions

class UserMenuContent(
    private val nav: NavigationActions,
    private val menuOpen: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        showSectionTitle(
            icon = "🛒",
            label = "购物车",
            onClick = { dismissMenuAndNavigate(nav, menuOpen, AppPage.CART) },
        )
        showSectionTitle(
            icon = "📋",
            label = "我的订单",
            onClick = { dismissMenuAndNavigate(nav, menuOpen, AppPage.ORDER_LIST) },
        )
        showSectionTitle(
            icon = "📍",
            label = "地址管理",
            onClick = { dismissMenuAndNavigate(nav, menuOpen, AppPage.ADDRESS_LIST) },
        )
        showSectionTitle(
            icon = "🧾",
            label = "我的发票",
            onClick = { dismissMenuAndNavigate(nav, menuOpen, AppPage.INVOICE_LIST) },
        )
        showSectionTitle(
            icon = "🎟",
            label = "我的权益",
            onClick = { dismissMenuAndNavigate(nav, menuOpen, AppPage.COUPON_LIST) },
        )
    }

    companion object {
        fun dismissMenuAndNavigate(
            nav: NavigationActions,
            menuOpen: MutableState<Boolean>,
            page: AppPage,
        ) {
            // The menu is closed before either branch runs, so it never stays open over the next
            // page or the login prompt.
            menuOpen.value = false
            if (nav.isLoggedIn()) nav.push(page) else nav.requestLogin()
        }
    }
}

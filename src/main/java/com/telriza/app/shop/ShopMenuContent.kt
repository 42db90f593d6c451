/*
 * Builds the body of a dropdown menu as a ColumnScope lambda with five HeadedPanel entries: cart,
 * orders, addresses, invoices and benefits. Each click handler is an action object built from nav
 * and the caller's menuOpen state. The handlers are remembered keyed on nav only, so a different
 * menuOpen alone does not rebuild them. closeMenuAndNavigate closes the menu and then either
 * routes or falls back.
 */
package com.telriza.app.shop

import com.telriza.app.book.BookLoadAction
import com.telriza.app.dianji.DianjiEventAction
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope

/**
 * 顶栏菜单（DropdownMenu）的内容。menuOpen 由调用方持有。
 */
fun ShopMenuContent(
    nav: NavActions,
    menuOpen: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    HeadedPanel(
        icon = "🛒",
        title = "购物车",
        onClick = remember(nav) { ShopCartAction(nav, menuOpen, 0) },
    )
    HeadedPanel(
        icon = "📋",
        title = "我的订单",
        onClick = remember(nav) { ShopOrderListAction(nav, menuOpen, 0) },
    )
    HeadedPanel(
        icon = "📍",
        title = "地址管理",
        onClick = remember(nav) { ShopAddressListAction(nav, menuOpen, 0) },
    )
    HeadedPanel(
        icon = "🧾",
        title = "我的发票",
        onClick = remember(nav) { BookLoadAction(nav, menuOpen) },
    )
    HeadedPanel(
        icon = "🎟",
        title = "我的权益",
        onClick = remember(nav) { DianjiEventAction(nav, 1, menuOpen) },
    )
}

/** 关闭菜单后跳到 [route]；不能跳转时改走 nav 的兜底回调 */
fun closeMenuAndNavigate(nav: NavActions, menuOpen: MutableState<Boolean>, route: PageId) {
    // The menu is closed before the branch, so it closes even when navigation is unavailable.
    menuOpen.value = false
    // When canNavigate is false, the router is never called and only nav.onUnavailable runs.
    if (nav.canNavigate) {
        nav.router.navigate(route)
    } else {
        nav.onUnavailable()
    }
}

package com.telriza.app.ui2

/**
 * 一组导航回调。
 */
class NavigationActions(
    val push: (AppPage) -> Unit,
    val pop: () -> Unit,
    val popTo: (AppPage) -> Unit,
    val goTab: (Int) -> Unit,
    val goLauncher: () -> Unit,
    val logout: () -> Unit,
    val loggedIn: Boolean,
    /** 未登录时触发登录的回调。 */
    val requestLogin: () -> Unit,
    val collapseToTop: () -> Unit,
    /** 判断目标页是否已在后退栈中。 */
    val contains: (AppPage) -> Boolean
)

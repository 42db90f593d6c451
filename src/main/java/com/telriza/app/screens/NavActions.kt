/*
 * Bundles the navigation callbacks and login flag into one @Stable object that Compose screens
 * receive and call.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Stable

@Stable class NavActions(
    val push: (PageId) -> Unit,
    val pop: () -> Unit,
    val popTo: (PageId) -> Unit,
    val goTab: (Int) -> Unit,
    val goLauncher: () -> Unit,
    val logout: () -> Unit,
    val loggedIn: Boolean,
    val requestLogin: () -> Unit,
    val collapseToTop: () -> Unit,
)

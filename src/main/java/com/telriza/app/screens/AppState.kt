/*
 * Holds app-wide values; only unread is backed by Compose state, so only its changes trigger
 * recomposition.
 */
package com.telriza.app.screens

import androidx.compose.runtime.mutableStateOf

/**
 * 全局状态：未读消息数、id 与状态
 */
internal object AppState {
    private val unreadState = mutableStateOf(0)
    var unread: Int
        get() = unreadState.value
        set(value) { unreadState.value = value }
    var id = 0L
    var status = ""
}

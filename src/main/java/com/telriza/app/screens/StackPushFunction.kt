/*
 * Pushes a route onto the end of an observable page stack list.
 */
package com.telriza.app.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 把路由压入页面栈。
 */
internal class StackPushFunction(private val stack: SnapshotStateList<V4Route>) : (V4Route) -> Unit {
    override fun invoke(route: V4Route): Unit {
        stack.add(route)
    }
}

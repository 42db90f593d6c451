/*
 * Appends a route to the observable stack. Duplicates are allowed, and readers of the stack
 * recompose.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

/** V4App：把路由压入导航栈。 */
private class PushRouteFunction(private val stack: SnapshotStateList<V4Route>) : (V4Route) -> Unit {
    override fun invoke(route: V4Route) {
        stack.add(route)
    }
}

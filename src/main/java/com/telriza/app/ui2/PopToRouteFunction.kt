/*
 * Pops the navigation stack back to the last occurrence of a route, leaving that route on top; an
 * absent route leaves the stack unchanged.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

class PopToRouteFunction(val navigationStack: SnapshotStateList<V4Route>) : (V4Route) -> Unit {
    override operator fun invoke(route: V4Route) {
        val idx = navigationStack.indexOfLast { it == route }
        if (idx >= 0) {
            while (navigationStack.lastIndex > idx) navigationStack.removeAt(navigationStack.lastIndex)
        }
    }
}

/*
 * Reports whether a route is on the snapshot-backed navigation stack, comparing by equality
 * through contains.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

class StackContainsFunction(
    private val navStack: SnapshotStateList<V4Route>,
) : (V4Route) -> Boolean {
    override fun invoke(p1: V4Route): Boolean {
        return navStack.contains(p1)
    }
}

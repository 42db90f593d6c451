/*
 * A no-argument callback that returns to the start screen by emptying the page stack and selecting
 * tab zero.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList

class GoLauncherRef(
    private val stack: SnapshotStateList<PageId>,
    private val tabIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        stack.clear()
        tabIndex.intValue = 0
    }
}

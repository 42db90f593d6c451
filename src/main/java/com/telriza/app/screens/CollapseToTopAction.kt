/*
 * Trims a page stack down to its topmost entry; stacks of zero or one element are left untouched.
 */
package com.telriza.app.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

private class CollapseToTopAction(private val stack: SnapshotStateList<PageId>) : Function0<Unit> {
    override fun invoke() {
        if (stack.size > 1) {
            val top = stack.last()
            stack.clear()
            stack.add(top)
        }
    }
}

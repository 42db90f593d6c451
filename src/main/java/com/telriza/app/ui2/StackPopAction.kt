/*
 * Pops the top page off the navigation stack and does nothing when the stack is empty.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

class StackPopAction(
    private val stack: SnapshotStateList<AppPage>,
) : () -> Unit {
    override fun invoke() {
        if (!stack.isEmpty()) stack.removeAt(stack.lastIndex)
    }
}

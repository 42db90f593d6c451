/*
 * Removes the top page from the navigation stack; on an empty stack it does nothing.
 */
package com.telriza.app.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 弹出栈顶页面。
 */
internal class PopStackAction(
    private val stack: SnapshotStateList<PageId>
) : () -> Unit {
    override fun invoke() {
        if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
    }
}

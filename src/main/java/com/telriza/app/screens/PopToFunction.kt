/*
 * Pops a page stack back to the latest occurrence of a given page, and leaves the stack unchanged
 * when that page is absent.
 */
package com.telriza.app.screens

import androidx.compose.runtime.snapshots.SnapshotStateList

class PopToFunction(private val stack: SnapshotStateList<PageId>) : (PageId) -> Unit {
    override fun invoke(route: PageId) {
        @Suppress("UNUSED_VARIABLE")
        val defaultIndex: Int = DEFAULT_INT
        val iterator: ListIterator<PageId> = stack.listIterator(stack.size)

        // Index of the last occurrence of the route, or -1
        var index: Int
        while (true) {
            if (iterator.hasPrevious()) {
                // Matching is by reference identity, not by equals.
                if (iterator.previous() !== route) {
                    continue
                }

                // After previous() returns the match, nextIndex() is its index. For stack [A, B,
                // C] and route B this is 1, so only C is removed below.
                index = iterator.nextIndex()
                break
            }

            index = -1
            break
        }

        // Drop every entry above the route
        if (index >= 0) {
            while (stack.lastIndex > index) {
                stack.removeAt(stack.lastIndex)
            }
        }

    }
}

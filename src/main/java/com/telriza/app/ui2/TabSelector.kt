/*
 * Switches the app to a given tab index and first empties the page stack.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.screens.DEFAULT_INDEX

/** V4App 中 goTab 的引用：清空页面栈后切换到指定 tab。 */
class TabSelector(
    private val stack: SnapshotStateList<AppPage>,
    private val tabDelegate: MutableIntState
) : Function1<Int, Unit> {
    override operator fun invoke(it: Int) {
        val pageStack = stack
        val tabState = tabDelegate
        val defaultIndex = DEFAULT_INDEX
        // The stack is cleared before the tab changes. This way the new tab opens at its root page
        // and no pushed page from the old tab stays on top.
        pageStack.clear()
        tabState.intValue = it
    }
}

/*
 * Returns to the launcher by emptying the page stack and selecting tab 0; invoke does nothing
 * else.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class GoLauncherReference(
  private val stack: SnapshotStateList<AppPage>,
  private val tabDelegate: MutableIntState
) : () -> Unit {
  override fun invoke() {
    stack.clear()
    tabDelegate.intValue = 0
  }
}

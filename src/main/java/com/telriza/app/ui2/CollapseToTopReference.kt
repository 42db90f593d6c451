/*
 * Collapses the page stack to a single entry when it holds more than one.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class CollapseToTopReference(
  private val stack: SnapshotStateList<AppPage>
) : () -> Unit {
  override fun invoke() {
    if (stack.size > 1) {
      // Taken before clear, since clear would discard it; a stack of size 0 or 1 is left as is.
      val top = stack.last()
      stack.clear()
      stack.add(top)
    }
  }
}

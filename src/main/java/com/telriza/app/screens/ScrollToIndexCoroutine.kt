/*
 * Suspends while the list animates its scroll to the given item index.
 */
package com.telriza.app.screens

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToIndexCoroutine(listState: LazyListState, index: Int) {
  listState.animateScrollToItem(index)
}

/*
 * Jumps the list to item index t without animation, on first composition and whenever t changes.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ScrollListJob(listState: LazyListState, t: Int) {
    LaunchedEffect(t) {
        listState.scrollToItem(t)
    }
}

/*
 * Animates the list to the final message and skips an empty list, where the last index would be
 * -1.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun scrollToLastMessage(listState: LazyListState, messages: MutableState<List<CsMessage>>) {
    if (messages.value.isNotEmpty()) listState.animateScrollToItem(messages.value.size - 1)
}

/*
 * Passes the index of the last message to the list state's f, skipping an empty list.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun appendMessage(listState: LazyListState, msgs: MutableState<List<ChatMessage>>) {
    if (msgs.value.isNotEmpty()) listState.f(msgs.value.size - 1)
}

/*
 * Sends a chat text through the Luopan repository, appends the user's own message locally, then
 * polls once for messages after lastMsgId and appends those too. A failed send shows a toast and
 * returns early; sending is cleared on every path.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

internal suspend fun sendMessage(
    repo: LuopanRepository,
    text: String,
    context: Context,
    scope: CoroutineScope,
    msgs: MutableState<List<ChatMessage>>,
    lastMsgId: MutableState<Long>,
    listState: LazyListState,
    sending: MutableState<Boolean>,
) {
    val res = repo.csSend(text)
    if (!res.isSuccess) {
        Toast.makeText(context, res.message.ifBlank { "发送失败" }, Toast.LENGTH_SHORT).show()
        sending.value = false
        return
    }
    val room = res.data
    // The id comes from the send response, or 0 when absent; the time is in seconds.
    val mine = ChatMessage(msgId = room?.msgId ?: 0L, createTime = System.currentTimeMillis() / 1000, src = "u2c", name = "", text = text, type = "text")
    appendNew(scope, msgs, lastMsgId, listState, listOf(mine))
    val rres = repo.csPoll(lastMsgId.value)
    if (rres.isSuccess) {
        appendNew(scope, msgs, lastMsgId, listState, rres.data?.messages ?: emptyList())
    }
    sending.value = false
}

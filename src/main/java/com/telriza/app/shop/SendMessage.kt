/*
 * Sends a customer-service text, adds it to the chat locally, then fetches newer messages so that
 * replies appear. A failed send shows a toast and stops. Every return path clears the sending
 * flag.
 */
package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.CsMessagesCoroutine
import com.telriza.app.luopanapi.CsSendContinuation
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope

private suspend fun sendMessage(
    repo: LuopanRepository,
    text: String,
    ctx: Context,
    scope: CoroutineScope,
    messages: MutableState<List<CsMessage>>,
    lastId: MutableState<Long>,
    listState: LazyListState,
    sending: MutableState<Boolean>,
) {
    val sendRes = repo.callWww(CsSendContinuation(repo, text))
    if (!sendRes.isSuccess) {
        val message = sendRes.message
        // A blank server message falls back to a fixed text.
        Toast.makeText(ctx, if (message.isBlank()) "发送失败" else message, Toast.LENGTH_SHORT).show()
        sending.value = false
        return
    }
    // The id falls back to 0 when the response holds no CsSendData.
    val sentId = (sendRes.data as? CsSendData)?.msgId ?: 0L
    // The local timestamp is in epoch seconds.
    val sent = System.currentTimeMillis() / 1000
    appendNewMessages(
        scope,
        messages,
        lastId,
        listState,
        listOf(CsMessage(sentId, sent, "u2c", "", text, "text")),
    )
    // lastId is read only after the local append has run.
    val messagesRes = repo.callWww(CsMessagesCoroutine(repo, lastId.value))
    // A failed fetch is ignored, and the sent message stays shown.
    if (messagesRes.isSuccess) {
        (messagesRes.data as? CsMessagesData)?.messages.orEmpty().let {
            appendNewMessages(scope, messages, lastId, listState, it)
        }
    }
    sending.value = false
}

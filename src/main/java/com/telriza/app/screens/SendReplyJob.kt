package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.v4.sendReply as replyFeedback

/** Sends a follow-up reply and bumps the reload key on success so the thread is fetched again. */
class SendReplyJob(
    private val repo: LuopanRepository,
    private val fbId: Long,
    private val reply: MutableState<String>,
    private val sending: MutableState<Boolean>,
    private val reloadKey: MutableState<Int>
) {
    suspend fun run() {
        // Trimmed before sending. canSend already rejects blank input, so the trimmed text is
        // never empty.
        val result = repo.replyFeedback(fbId, reply.value.trim())
        if (result.isSuccess) {
            // The input is cleared only on success, so a failed reply stays in the field for a
            // retry.
            reply.value = ""
            sending.value = false
            reloadKey.value++
        } else {
            // A failure shows no message here; it only re-enables the send button.
            sending.value = false
        }
    }
}

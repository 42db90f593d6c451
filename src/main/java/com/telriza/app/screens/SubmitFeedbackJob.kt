/*
 * Submits feedback with trimmed inputs, leaving the screen on success and otherwise storing the
 * error and re-enabling submission.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.v4.submitFeedback
import com.telriza.app.screens.NavActions as NavController

/** Submits new feedback; goes back on success, otherwise shows the error. */
class SubmitFeedbackJob(
    private val repo: LuopanRepository,
    private val nav: NavController,
    private val content: MutableState<String>,
    private val contact: MutableState<String>,
    private val err: MutableState<String?>,
    private val submitting: MutableState<Boolean>
) {
    suspend fun run() {
        // Example: " a " is sent as "a", and an all-space contact becomes empty.
        val result = repo.submitFeedback(content.value.trim(), contact.value.trim())
        if (result.isSuccess) {
            nav.pop()
        } else {
            // A blank server message falls back to 提交失败, so the error line always has text.
            val msg = result.message
            err.value = if (msg.isBlank()) "提交失败" else msg
            submitting.value = false
        }
    }
}

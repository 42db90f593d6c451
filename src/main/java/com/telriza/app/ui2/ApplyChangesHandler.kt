/*
 * Wraps applyChanges as a (SurveyDto, Boolean) callback, so the UI can pass it where a plain
 * function is expected.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplyChangesHandler(
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val pendingState: MutableState<Any?>,
    private val sessionKey: SessionKey,
    private val busyState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
) : (SurveyDto, Boolean) -> Unit {
    override fun invoke(s: SurveyDto, ok: Boolean) {
        // Returns at once; the work runs in scope and stops if that scope is cancelled.
        scope.launch {
            applyChanges(s, ok, repo, pendingState, sessionKey, busyState, messageState)
        }
    }
}

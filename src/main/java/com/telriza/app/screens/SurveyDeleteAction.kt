/*
 * Deletes one survey through the repository's retrying call and then updates the screen state it
 * was given. On success it clears the pending delete target and bumps reloadKey; on failure it
 * stores an error text and leaves the target set.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDeleteCoroutine
import com.telriza.app.luopanapi.SurveyDto
import kotlinx.coroutines.CoroutineScope

/**
 * 删除勘测记录：成功后清空待删除项并刷新列表，失败时记录错误信息。
 */
class SurveyDeleteAction(
    private val repo: LuopanRepository,
    private val target: SurveyDto,
    private val deleteTarget: MutableState<SurveyDto?>,
    private val reloadKey: MutableIntState,
    private val actionErr: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = repo.callWithRetry(SurveyDeleteCoroutine(repo, target.id))
        if (r.isOk) {
            deleteTarget.value = null
            // Each successful delete moves the counter to a new value, which state reading
            // reloadKey can treat as a reload signal.
            reloadKey.intValue += 1
        } else {
            // A null message falls back to a fixed text.
            actionErr.value = r.message ?: "删除失败"
        }
    }
}

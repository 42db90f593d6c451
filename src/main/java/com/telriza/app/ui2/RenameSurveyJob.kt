/*
 * Runs one survey rename through the repository's retrying call, using the trimmed text from
 * renameText. When e() holds, it clears renameTarget and increments reloadKey so readers keyed on
 * it see a new value. Otherwise actionErr gets d() or a default message.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import com.telriza.app.luopanapi.SurveyRenameCoroutine
import kotlinx.coroutines.CoroutineScope

/** 重命名勘测记录：成功后清空重命名目标并刷新列表，失败时给出错误提示。 */
internal class RenameSurveyJob(
    private val repo: LuopanRepository,
    private val t: SurveyDto,
    private val renameText: MutableState<String>,
    private val renameTarget: MutableState<SurveyDto?>,
    private val reloadKey: MutableIntState,
    private val actionErr: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = repo.callWithRetry(SurveyRenameCoroutine(t.id, null, repo, renameText.value.trim()))
        if (r.e()) { renameTarget.value = null; reloadKey.intValue++ }
        else actionErr.value = r.d() ?: "重命名失败"
    }
}

/*
 * Sends the trimmed new survey name to the repository through its retry wrapper. On success it
 * closes the rename state and bumps the reload counter; on failure it records an error message.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyItem

/** 重命名确认 */
suspend fun confirmRename(
    repo: LuopanRepository,
    target: SurveyItem,
    renameText: MutableState<String>,
    renameTarget: MutableState<SurveyItem?>,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>
) {
    val surveyId = target.id
    val newName = renameText.value.trim()
    val result = repo.callWithRetry { repo.renameSurvey(surveyId, newName) }
    if (result.isSuccess) {
        // Clearing `renameTarget` and incrementing `reloadKey` change state that readers keyed on
        // them observe; on failure the repository's message is preferred over the fallback text.
        renameTarget.value = null; reloadKey.intValue += 1
    } else actionErr.value = result.message ?: "重命名失败"
}

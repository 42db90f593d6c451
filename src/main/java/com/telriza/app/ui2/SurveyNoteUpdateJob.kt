/*
 * Saves a note from the survey list. On success it bumps reloadKey and fires ReloadTrigger; on
 * failure it writes actionErr.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import reload.ReloadTrigger

/** 锚点列表·保存备注：成功后触发刷新；失败写 actionErr */
internal suspend fun SurveyNoteUpdateJob(repo: LuopanRepository, survey: SurveyDto, newNote: String, reloadKey: MutableIntState, actionErr: MutableState<String>) {
    val r = repo.saveMember(survey.id, newNote)
    if (r.success) {
        val c = reloadKey.intValue
        reloadKey.intValue = 1 + c
        // fire receives the old value c; for example, key 4 becomes 5 while fire gets 4.
        ReloadTrigger.fire(c)
    }
    else actionErr.value = r.error ?: "备注保存失败"
}

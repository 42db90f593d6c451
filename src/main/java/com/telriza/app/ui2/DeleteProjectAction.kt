/*
 * Deletes a survey through the repository and updates Compose state owned by the caller. On
 * success it clears deleteTarget and increments reloadKey so observers reload. On failure it sets
 * actionErr, using a fixed fallback when errorMessage is null.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto

/** 删除测量记录：成功后关闭确认框并刷新列表，失败时显示错误信息。 */
internal suspend fun deleteSurveyAndReload(
    repo: LuopanRepository,
    survey: SurveyDto,
    deleteTarget: MutableState<SurveyDto?>,
    reloadKey: MutableIntState,
    actionErr: MutableState<String?>,
) {
    val result = repo.deleteSurvey(survey.id)
    if (result.isSuccess) {
        deleteTarget.value = null
        reloadKey.intValue++
    } else {
        actionErr.value = result.errorMessage ?: "\u5220\u9664\u5931\u8d25"
    }
}

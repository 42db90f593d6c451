/*
 * Loads the full detail of a tapped survey. On success it stores the detail in
 * MeasureStore2.detail and pushes the detail page; otherwise it sets actionErr.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDetailCoroutine
import com.telriza.app.luopanapi.SurveyDto

/** 锚点列表 → 详情页：加载详情后跳转；失败写 actionErr */
internal suspend fun SurveyDetailLoadJob(repo: LuopanRepository, survey: SurveyDto, nav: NavigationActions, actionErr: MutableState<String>) {
    val r = repo.callWithRetry(SurveyDetailCoroutine(repo, survey.id, null))
    if (r.success && r.data != null) {
        // The detail is stored before the push, so it is already set when the page opens.
        MeasureStore2.detail = r.data as SurveyDto; nav.push.go(AppPage.SURVEY_DETAIL)
    } else actionErr.value = r.error ?: "加载详情失败"
}

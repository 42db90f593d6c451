/*
 * Fetches one survey's detail and either stores it in the shared SurveyState and navigates, or
 * reports the failure through actionErrDelegate.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDetailCoroutine
import com.telriza.app.luopanapi.SurveyDto
import androidx.compose.runtime.MutableState

/** 加载单条 survey 详情：调 [LuopanRepository.SurveyDetailCoroutine] 拉 detail，写 [SurveyState.detail] 后 `push(SURVEY_DETAIL)`。 */
internal class LoadSurveyDetailTask(
    private val repo: LuopanRepository,
    private val survey: SurveyDto,
    private val nav: NavActions,
    private val actionErrDelegate: MutableState<String>,
) {
    suspend fun run() {
        val r = repo.callWithRetry { com.telriza.app.luopanapi.SurveyDetailCoroutine(survey.id) }
        // A successful response with null data counts as a failure here.
        if (r.isSuccess && r.data != null) {
            // The detail is assigned before push, so it is already in place when the page is
            // pushed.
            SurveyState.detail = r.data
            nav.push(PageId.SURVEY_DETAIL)
        } else {
            // The server message is preferred, with a default when it is null.
            actionErrDelegate.value = r.message ?: "加载详情失败"
        }
    }
}

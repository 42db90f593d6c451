/*
 * Runs a SurveyListCoroutine for SurveyState.rtkBuildingId through repo.callWithRetry and returns
 * its result untyped.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyListCoroutine

internal suspend fun FetchSrRecords(repo: LuopanRepository): Any {
    return repo.callWithRetry(
        SurveyListCoroutine(
            repo,
            SurveyState.rtkBuildingId
        )
    )
}

/*
 * Returns, untyped, the repository's fetchById result for SurveyState.rtkProjectId.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun FetchRrRecords(repo: LuopanRepository): Any {
    return repo.fetchById(SurveyState.rtkProjectId)
}

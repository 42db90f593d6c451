/*
 * Holds one project and building pair, and calling the instance fetches their survey history
 * through the repository's api.
 */
package com.telriza.app.luopanapi

class SurveyHistoryCoroutine(private val repo: LuopanRepository, private val projectId: Long, private val buildingId: Long) {
    suspend operator fun invoke() = repo.api.listSurveyHistory(projectId, buildingId)
}

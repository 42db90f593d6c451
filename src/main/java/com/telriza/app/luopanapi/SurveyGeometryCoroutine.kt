/*
 * Carries project and building ids, type, name, note and four Json-named strings, and forwards all
 * nine to saveSurveyGeometry unchanged and in constructor order.
 */
package com.telriza.app.luopanapi

private class SurveyGeometryCoroutine(private val repository: LuopanRepository, private val projectId: Long, private val buildingId: Long, private val type: String, private val name: String, private val pointsJson: String, private val originJson: String, private val resultJson: String, private val metaJson: String, private val note: String) {
    suspend operator fun invoke() = repository.api.saveSurveyGeometry(projectId, buildingId, type, name, pointsJson, originJson, resultJson, metaJson, note)
}

/*
 * Fetches one survey's detail, rebuilds its points and result as objects, and serialises them
 * together with the survey's name and shape type into one JSON string. The resulting Triple has
 * the same shape that ShareSurveyTask destructures as name, type and json.
 */
package com.telriza.app.screens

import app.survey.SurveyPoint
import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDetailCoroutine
import com.telriza.app.luopanapi.SurveyDto
import androidx.compose.runtime.MutableState

/**
 * 为单个 survey 拼装「名称/类型/序列化 json」三元组，写入 [pendingShareDelegate] 并置位 [sharePickDelegate]。
 */
internal class PrepareShareTask(
    private val repo: LuopanRepository,
    private val survey: SurveyDto,
    private val gson: Gson,
    private val pendingShareDelegate: MutableState<Triple<String, String, String>?>,
    private val sharePickDelegate: MutableState<Boolean>,
) {
    suspend fun run() {
        val r = repo.callWithRetry { com.telriza.app.luopanapi.SurveyDetailCoroutine(survey.id) }
        // A parse failure or missing data leaves an empty point list, so sharing still proceeds
        // without points.
        val points = runCatching {
            gson.fromJson(r.data?.pointsJson, Array<SurveyPoint>::class.java)?.toList() ?: emptyList()
        }.getOrNull().orEmpty()
        val resultMap = runCatching {
            // The result is read as a generic map; malformed JSON or a non-object value gives
            // null.
            gson.fromJson(r.data?.resultJson, Map::class.java) as? Map<String, Any?>
        }.getOrNull()
        val type = shapeTypeOf(survey)
        val name = survey.name
        // The points are serialised again from the parsed SurveyPoint objects, not copied from the
        // raw pointsJson string.
        val json = gson.toJson(
            mapOf(
                "name" to name,
                "type" to type,
                "points" to points,
                "result" to resultMap,
            )
        )
        // The payload is stored before the flag is raised, so it is already set when
        // sharePickDelegate turns true.
        pendingShareDelegate.value = Triple(name, type, json)
        sharePickDelegate.value = true
    }
}

/*
 * Resolves a survey's coordinate points and sends them to one of three outputs. It first reads
 * lat/lon from the survey's own resultJson when the shape is "point", and otherwise fetches the
 * survey detail through the repository and parses its pointsJson. With no points it sets
 * actionErr; in navigation mode one point opens directly through openSurvey and several go to
 * navPts; otherwise they go to coordPts.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDetailCoroutine
import app.survey.SurveyPoint

class SurveyPointsLoader(
    private val s: com.telriza.app.luopanapi.SurveyDto,
    private val isNav: Boolean,
    private val repo: LuopanRepository,
    private val actionErr: androidx.compose.runtime.MutableState<String?>,
    private val nav: NavActions,
    private val navPts: androidx.compose.runtime.MutableState<List<CoordPoint>?>,
    private val coordPts: androidx.compose.runtime.MutableState<List<CoordPoint>?>,
) {
    suspend operator fun invoke() {
        // "导航"流程：单点项目可直接导航到该点，无需进入点选页。
        // Single-point surveys can navigate directly without the picker page.
        var pts: List<CoordPoint> = kotlin.collections.emptyList()
        if (shapeTypeOf(s) == "point") {
            val line = s.resultJson
            // Malformed JSON gives null here, so lat and lon stay null and the detail fetch below
            // runs.
            val obj = try {
                com.google.gson.Gson().fromJson(line, Map::class.java)
            } catch (_: Throwable) {
                null
            }
            // Gson stores JSON numbers in a raw Map as Double; the safe cast to Number accepts
            // that and turns a string or missing value into null.
            val lat = (obj?.get("lat") as? Number)?.toDouble()
            val lon = (obj?.get("lon") as? Number)?.toDouble()
            if (lat != null && lon != null) {
                pts = listOf(CoordPoint(s.name, lat, lon))
            }
        }
        if (pts.isEmpty()) {
            val c = s.id
            val d = SurveyDetailCoroutine(repo, c, null)
            val result = repo.callWithRetry(d)
            // A null data or pointsJson, like a parse failure, ends as an empty list, which leads
            // to the actionErr message.
            pts = result.data
                ?.pointsJson
                ?.let {
                    try {
                        com.google.gson.Gson().fromJson(it, Array<SurveyPoint>::class.java).toList()
                    } catch (_: Throwable) {
                        var emptyList: List<SurveyPoint> = kotlin.collections.emptyList()
                        emptyList
                    }
                }
                ?.mapIndexed { i: Int, p: SurveyPoint ->
                    var name = p.name
                    // Blank names get 1-based placeholders, so an unnamed third point becomes
                    // "P3".
                    if (name.isBlank()) {
                        name = "P${i + 1}"
                    }
                    CoordPoint(name, p.lat, p.lon)
                } ?: kotlin.collections.emptyList()
        }
        if (pts.isEmpty()) {
            actionErr.value = "该项无坐标点"
        } else if (isNav) {
            if (pts.size == 1) openSurvey(nav, pts.get(0)) else navPts.value = pts
        } else {
            coordPts.value = pts
        }
    }
}

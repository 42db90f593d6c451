/*
 * Collects a survey's coordinates, then either navigates to them or shows them as a list,
 * depending on isNav.
 */
package com.telriza.app.ui2

import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import survey.SurveyPoint

// 先取坐标（点测量直接从 resultJson 取经纬度；其余拉详情解析点序列，无名点命名为 P序号），
// 再按 isNav 分流 → 导航 或 坐标列表。无坐标→actionErr。
internal suspend fun ApplyChangesCoroutine(s: SurveyDto, isNav: Boolean, repo: LuopanRepository,
                              actionErr: androidx.compose.runtime.MutableState<String?>,
                              nav: NavigationActions,
                              navPts: androidx.compose.runtime.MutableState<List<CoordPoint>>,
                              coordPts: androidx.compose.runtime.MutableState<List<CoordPoint>?>) {
    var pts = emptyList<CoordPoint>()
    // For point surveys the coordinate comes from the numeric lat and lon in resultJson, which
    // saves a detail fetch. If either value is missing, the code falls through to the detail fetch
    // below.
    if (shapeType(s) == "point") {
        val r = try { Gson().fromJson(s.resultJson, Map::class.java) as? Map<String, Any?> } catch (e: Throwable) { null }
        val lat = (r?.get("lat") as? Number)?.toDouble(); val lon = (r?.get("lon") as? Number)?.toDouble()
        if (lat != null && lon != null) pts = listOf(CoordPoint(s.name, lat, lon))
    }
    if (pts.isEmpty()) {
        val d = repo.getSurveyDetail(s.id)
        val raw = try { Gson().fromJson(d.value()?.pointsJson, Array<SurveyPoint>::class.java).toList() } catch (e: Throwable) { emptyList<SurveyPoint>() }
        pts = raw.mapIndexed { i, p ->
            CoordPoint(if (p.name.isBlank()) "P${i + 1}" else p.name, p.lat, p.lon)
        }
    }
    if (pts.isEmpty()) { actionErr.value = "该项无坐标点"; return }
    // A single point opens navigation directly. Two or more go into navPts, and coordPts is left
    // unchanged.
    if (isNav) { if (pts.size == 1) openSurveyNav(nav, pts[0]) else navPts.value = pts }   // 单点直接导航、多点交给 navPts
    else coordPts.value = pts
}

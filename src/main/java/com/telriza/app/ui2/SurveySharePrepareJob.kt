/*
 * Fetches a survey's detail and packs its name, shape type, points and result into one JSON
 * string. It stores that string with the name and type as the pending share, then opens the
 * recipient picker.
 */
package com.telriza.app.ui2

import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import survey.SurveyPoint

// 查看面板「分享」按钮：拉详情取点/结果→打包 JSON→选人弹窗。
internal suspend fun SurveySharePrepareJob(repo: LuopanRepository, s: SurveyDto, gson: Gson,
                                  pendingShare: androidx.compose.runtime.MutableState<Triple<String, String, String>?>,
                                  sharePick: androidx.compose.runtime.MutableState<Boolean>) {
    val d = repo.getSurveyDetail(s.id)
    val pts = try { gson.fromJson(d.value()?.pointsJson, Array<SurveyPoint>::class.java).toList() } catch (e: Throwable) { emptyList<SurveyPoint>() }
    @Suppress("UNCHECKED_CAST")
    val res = try { gson.fromJson(d.value()?.resultJson, Map::class.java) as? Map<String, Any?> } catch (e: Throwable) { null }
    val type = shapeType(s)
    val pl = Triple(s.name, type, gson.toJson(mapOf("name" to s.name, "type" to type, "points" to pts, "result" to res)))
    // The payload is set before the picker flag, so the picker always finds it.
    pendingShare.value = pl
    sharePick.value = true
}

/*
 * Saves the surveyed points as geometry on the selected building. It serialises the points,
 * origin, measurement summary and fix info to JSON and sends them through the repository's retry
 * wrapper. On success it clears SurveyState and navigates away; otherwise it shows the error.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import app.survey.SurveyPoint

suspend fun saveSurveyProjectCoroutine(
    pts: List<SurveyPoint>, mode: MeasureKind, h: Double, repo: LuopanRepository,
    type: String, toastCtx: Context,
    bound: Boolean, nav: NavActions,
    targetBid: MutableState<Long>, err: MutableState<String?>,
    saving: MutableState<Boolean>, targetProjId: MutableState<Long>,
    name: MutableState<String>, defaultName: String, targetBldName: MutableState<String>,
) {
    // A building id of zero or less returns before saving is set, so the busy flag never turns on
    // here.
    if (targetBid.value <= 0) {
        err.value = "请先选择或新建一个建筑"
        return
    }
    saving.value = true
    err.value = null
    val gson = Gson()
    val pointsJson = gson.toJson(pts)
    // The origin is the first point's lat, lon and alt; an empty list gives "{}".
    val originJson = pts.firstOrNull()?.let { gson.toJson(mapOf("lat" to it.lat, "lon" to it.lon, "h" to it.alt)) } ?: "{}"
    val sumJson = gson.toJson(measureDetails(pts, mode, h))
    // Only the last point decides this: fixQuality 4 gives "FIX", and any other value or no points
    // gives "FLOAT".
    val fixType = if (pts.lastOrNull()?.fixQuality == 4) "FIX" else "FLOAT"
    val rawJson = gson.toJson(mapOf("fixType" to fixType, "ts" to System.currentTimeMillis()))

    // The name is trimmed, and a blank result falls back to defaultName.
    val r = repo.callWithRetry(
        SurveyGeometryCoroutine(
            repo,
            targetProjId.value, targetBid.value, type, name.value.trim().ifBlank { defaultName },
            pointsJson, originJson, sumJson, rawJson,
        ),
    )
    // Saving is cleared before branching, so both success and failure reset it.
    saving.value = false
    if (r.isSuccess()) {
        Toast.makeText(toastCtx, "已保存到「${targetBldName.value.ifBlank { "建筑" }}」", Toast.LENGTH_SHORT).show()
        SurveyState.getPoints().clear()
        SurveyState.setHeightInput("")
        SurveyState.clearSaveTarget()
        // A bound save pops back to the RTK surveys page; otherwise it switches to the project
        // tab.
        if (bound) nav.getPopTo()(PageId.RTK_SURVEYS) else nav.getGoTab()(Tab.getProjectTabIndex())
    } else {
        err.value = r.getMessage() ?: "保存失败"
    }
}

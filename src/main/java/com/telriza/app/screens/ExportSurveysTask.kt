/*
 * For each survey in list order, this fetches its detail one request at a time and parses the
 * stored point list. It then writes the same eight-column CSV as the records export. Each point
 * becomes one row. A survey with no usable points still gets a single placeholder row. The file is
 * written only after the whole loop finishes.
 */
package com.telriza.app.screens

import android.content.Context
import app.survey.SurveyPoint
import status.LuopanType
import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDetailCoroutine
import com.telriza.app.luopanapi.SurveyDto
import androidx.compose.runtime.MutableState

/**
 * 将全部 survey 的点序导出为 CSV（点/线/面/体积）。
 * 逐条拉取详情并解析 pointsJson 拼字符串，再交给 [CoordinateHelper.exportCsvFile]。
 */
internal class ExportSurveysTask(
    private val ctx: Context,
    private val surveysDelegate: MutableState<List<SurveyDto>>,
    private val repo: LuopanRepository,
) {
    suspend fun run() {
        val sb = StringBuilder()
        sb.appendLine("分类,名称,点序,纬度,经度,海拔(m),解状态,时间")
        for (survey in surveysDelegate.value) {
            // Unknown or null shape codes fall back to the generic label.
            val shape = mapOf("point" to "点", "line" to "线", "area" to "面", "volume" to "体积")[shapeTypeOf(survey)] ?: "测量"
            // There is one detail request per survey, awaited before the next, so total time grows
            // with the number of surveys.
            val r = repo.callWithRetry { com.telriza.app.luopanapi.SurveyDetailCoroutine(survey.id) }
            // Null data, a null pointsJson or malformed JSON all end as an empty list instead of
            // aborting the export.
            val points = runCatching {
                Gson().fromJson(r.data?.pointsJson, Array<SurveyPoint>::class.java)?.toList()
            }.getOrNull().orEmpty()
            if (points.isEmpty()) {
                // The placeholder keeps the shape, the name and the time, and leaves the point,
                // coordinate, altitude and status columns empty.
                sb.appendLine("$shape,\"${survey.name}\",,,,,,${survey.createdAt ?: ""}")
            }
            points.forEachIndexed { idx, p ->
                val status = LuopanType.fromCode(p.fixQuality).label
                // Point labels are one-based, so the first parsed point is written as P1.
                sb.appendLine("$shape,\"${survey.name}\",P${idx + 1},${p.lat},${p.lon},${p.alt},$status,${survey.createdAt ?: ""}")
            }
        }
        val rawName = SurveyState.rtkBuildingName
        val nameBase = if (rawName.isBlank()) "RTK数据" else rawName
        val dateFmt = java.text.SimpleDateFormat("yyyyMMdd-HHmm", java.util.Locale.US)
        val datePart = dateFmt.format(System.currentTimeMillis())
        val filename = "示例应用-$nameBase-点线面-$datePart.csv"
        CoordinateHelper.exportCsvFile(ctx, filename, sb.toString())
    }
}

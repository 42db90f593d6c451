/*
 * Builds a CSV of every survey in the list, one row per stored point, and fetches each survey's
 * detail in turn. It then hands the text to exportCsv under a file name stamped with the project
 * and the current time.
 */
package com.telriza.app.ui2

import com.google.gson.Gson
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import gnss.FixStatus
import survey.SurveyPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 导出 RTK 测量数据为 CSV
internal suspend fun CodeLookupJob(ctx: android.content.Context, repo: LuopanRepository,
                           surveys: androidx.compose.runtime.MutableState<List<SurveyDto>>) {
    val sb = StringBuilder("分类,名称,点序,纬度,经度,海拔(m),解状态,时间\n")
    val kindName =
        mapOf("point" to "点", "line" to "线", "area" to "面", "volume" to "体积")
    for (it in surveys.value) {
        val kn = kindName[shapeType(it)] ?: "测量"
        // 拉详情取点序列（pointsJson→List；解析失败/空→空）
        val detail = repo.getSurveyDetail(it.id)
        // A missing or unparsable pointsJson gives an empty list instead of failing the whole
        // export.
        val pts = try { Gson().fromJson(detail.value()?.pointsJson, Array<SurveyPoint>::class.java).toList() }
                  catch (e: Throwable) { emptyList<SurveyPoint>() }
        if (pts.isEmpty()) {
            // A survey without points still gets one row with blank point columns, so no survey is
            // left out of the file.
            sb.append("$kn,\"${it.name}\",,,,,,${it.createdAt ?: ""}\n")
        } else {
            var i = 0
            // Point labels run P1, P2 and onward in stored order.
            for (q in pts) { i++; sb.append("$kn,\"${it.name}\",P$i,${q.lat},${q.lon},${q.height},${FixStatus.fromCode(q.status).label},${it.createdAt ?: ""}\n") }
        }
    }
    // 文件名：中观罗盘-{项目}-点线面-{日期-时分}.csv
    val proj = MeasureStore2.currentProject().ifBlank { "RTK数据" }
    val stamp = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(Date())
    val fname = "中观罗盘-$proj-点线面-$stamp.csv"
    exportCsv(ctx, fname, sb.toString())
}

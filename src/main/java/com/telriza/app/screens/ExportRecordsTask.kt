/*
 * Builds an in-memory CSV of the history records and passes it to CoordinateHelper.exportCsvFile
 * without any network access. Each record yields zero, one or two rows, depending on which of its
 * A and B coordinate pairs are complete.
 */
package com.telriza.app.screens

import android.content.Context
import com.telriza.app.luopanapi.RecordDto
import status.LuopanType
import androidx.compose.runtime.MutableState

/** 历史记录 CSV 导出：从 records 拼装后交给 [CoordinateHelper.exportCsvFile]。 */
internal class ExportRecordsTask(
    private val ctx: Context,
    private val recordsDelegate: MutableState<List<RecordDto>>,
) {
    fun run() {
        val sb = StringBuilder()
        // There are eight columns, but the record rows leave the altitude column empty.
        sb.appendLine("分类,名称,点序,纬度,经度,海拔(m),解状态,时间")
        recordsDelegate.value.forEach { r ->
            val status = r.fixQuality?.let { LuopanType.fromCode(it).label } ?: ""
            val name = r.mountain ?: r.type
            // The name falls back from mountain to type, and a blank result becomes the default
            // label, so the quoted name column is never empty.
            val safeName = if (name.isBlank()) "记录" else name
            val time = r.createdAt ?: ""
            // A row needs both halves of the pair, so a record with only latA gets no A row.
            if (r.latA != null && r.lonA != null) {
                sb.appendLine("历史数据,\"$safeName\",A坐,${r.latA},${r.lonA},,$status,$time")
            }
            if (r.latB != null && r.lonB != null) {
                sb.appendLine("历史数据,\"$safeName\",B向,${r.latB},${r.lonB},,$status,$time")
            }
        }
        val rawName = SurveyState.rtkBuildingName
        val nameBase = if (rawName.isBlank()) "RTK数据" else rawName
        // Locale.US keeps the digits ASCII, giving a stamp like yyyyMMdd-HHmm with minute
        // precision.
        val dateFmt = java.text.SimpleDateFormat("yyyyMMdd-HHmm", java.util.Locale.US)
        val datePart = dateFmt.format(System.currentTimeMillis())
        val filename = "示例应用-$nameBase-坐向-$datePart.csv"
        CoordinateHelper.exportCsvFile(ctx, filename, sb.toString())
    }
}

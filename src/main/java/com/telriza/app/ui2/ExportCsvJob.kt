/*
 * Builds CSV text from the records, with one row for each complete A or B coordinate pair. It
 * hands the text to exportCsv under a name made from the building, the kind and the time.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRecord
import status.StatusLookup
import java.text.SimpleDateFormat
import java.util.Locale

// 记录页·导出 CSV：每条记录按 A坐 / B向 各写一行，再写出到文件
internal fun ExportCsvJob(kind: String, ctx: Context, records: MutableState<List<LuopanRecord>>) {
    val rows = StringBuilder("分类,名称,点序,纬度,经度,海拔(m),解状态,时间\n")
    run {
        for (r in records.value) {
            // fixCode maps to its StatusLookup label; a null code leaves the status column empty.
            val st = r.fixCode?.let { StatusLookup.fromCode(it.toInt()).label } ?: ""
            // The name falls back to fallbackName, then to the placeholder 记录 when it is blank.
            val name = (r.name ?: r.fallbackName).let { if (it.isBlank()) "记录" else it }
            // 名称放在引号内，内部引号需转义
            val csvName = name.replace("\"", "\"\"")
            val note = "\"" + (r.note ?: "").replace("\"", "\"\"") + "\""
            // A pair with a null latitude or longitude gets no row, so a record with neither pair
            // adds nothing.
            if (r.aLatitude != null && r.aLongitude != null)
                rows.append("历史数据,\"$csvName\",A坐,${r.aLatitude},${r.aLongitude},,${st},${note}\n")
            if (r.bLatitude != null && r.bLongitude != null)
                rows.append("历史数据,\"$csvName\",B向,${r.bLatitude},${r.bLongitude},,${st},${note}\n")
        }
    }
    val bld0 = MeasureStore2.rtkBuildingName
    val bld = if (bld0.isBlank()) "RTK数据" else bld0
    // 文件名标记：stake 标 放线，其余标 测量
    val tag = if (kind == "stake") "放线" else "测量"
    // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
    val ts = SimpleDateFormat("yyyyMMdd-HHmm", Locale.US).format(System.currentTimeMillis())
    val name = StringBuilder("中观罗盘-").append(bld).append("-").append(tag).append("-").append(ts).append(".csv").toString() // 命名：中观罗盘-楼栋名-测量/放线-日期.csv
    exportCsv(ctx, name, rows.toString())
}

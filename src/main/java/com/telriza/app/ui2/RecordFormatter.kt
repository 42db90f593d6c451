/*
 * Helpers that turn history DTOs into PickPoint records and build display strings for saved
 * points. Records without a fixed solution are dropped.
 */
package com.telriza.app.ui2

import java.text.SimpleDateFormat
import java.util.Locale
import com.telriza.app.luopanapi.HistoryPointDto

/** 已存测点记录的展示/归一化工具。 */
object RecordFormatter {
    /** 固定解算态。 */
    const val FIXED = 4
    const val HISTORY_DAYS = 30
    const val SAME_POINT_DEG = 1e-8

    /**
     * A zero or negative timestamp gives an empty string. The pattern has no year, unlike the one
     * used in summary.
     */
    fun formatTimestamp(ts: Long): String =
        if (ts <= 0) "" else SimpleDateFormat("MM-dd HH:mm", Locale.US).format(ts)

    /** 仅转换固定解 (fix4) 的记录，其余返回 null；id 由 pointType:recordId:pointIndex 组成。 */
    fun toRecord(h: HistoryPointDto): PickPoint? {
        // Only an accuracy exactly equal to FIXED is kept, and every other value returns null.
        if (h.accuracy != FIXED) return null
        // A null or blank point type falls back to "pt", so record 12, point 3 gets the id
        // "pt:12:3".
        val type = h.pointType?.ifBlank { null } ?: "pt"
        val id = "$type:${h.recordId}:${h.pointIndex}"
        return PickPoint(
            id = id,
            name = h.name?.ifBlank { null } ?: "点",
            lat = h.lat, lon = h.lon, altitude = h.elevation,
            ts = h.timestamp,
            source = h.source?.ifBlank { null } ?: "测量",
            projectId = h.projectId, buildingId = h.buildingId,
            projectName = h.projectName, buildingName = h.buildingName,
            isLocal = false,
        )
    }

    /** 来源标签：老版本暂存 / 未保存 / 项目与建筑名。 */
    fun sourceLabel(r: PickPoint): String = when {
        // A temporary id takes precedence over isLocal. Records with neither show their non-blank
        // project and building names, or "已保存到项目" when both are missing.
        r.tempId != null -> "老版本暂存 · 仅本机"
        r.isLocal -> "未保存到项目 · 仅本机"
        else -> listOfNotNull(r.projectName, r.buildingName).filter { it.isNotBlank() }
            .joinToString(" · ").ifBlank { "已保存到项目" }
    }

    /** 汇总文案：名称 · 时间 · 来源，空项略去。 */
    fun summary(r: PickPoint): String = listOfNotNull(
        r.name,
        if (r.ts <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(r.ts),
        sourceLabel(r),
    ).filter { it.isNotBlank() }.joinToString(" · ")
}

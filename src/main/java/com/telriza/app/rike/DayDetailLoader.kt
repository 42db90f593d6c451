/*
 * Fetches the day detail for the course date and the chosen hour slot from "Index/Zeri/q", then
 * converts the response with owner.toResult. The date string is split on "-" into year, month and
 * day. The hour, minute and seconds field come from a table entry indexed by hourIndex.
 */
package com.telriza.app.rike

import almanac.DayResult2
import almanac.ShichenTables

/**
 * 日详情：按课期日期与所选时辰请求 Index/Zeri/q。
 */
internal class DayDetailLoader(
    private val hourIndex: Int,
    private val ctx: RikeTypes.Ctx,
    private val owner: RikeTypes,
) {
    fun load(): RikeTypes.Result<DayResult2> {
        val parts = ctx.day.split("-")
        val y = parts.getOrNull(0).orEmpty()
        val m = parts.getOrNull(1).orEmpty()
        val d = parts.getOrNull(2).orEmpty()
        // A date with fewer than three parts or a blank part returns an error before any request
        // is made.
        if (y.isBlank() || m.isBlank() || d.isBlank()) return RikeTypes.Result.Err("课期格式异常:${ctx.dto.rikeTime}")
        // hourIndex must be a valid index into the table. The entry must also split into at least
        // three ":" parts, or the destructuring below throws.
        val hSeg = ShichenTables.tHourAppendList[hourIndex]
        val (hh, mi, ss) = hSeg.split(":")
        // Leading zeros are stripped from each date part, for example "05" becomes "5" and "00"
        // becomes "0".
        val params = mapOf(
            "type" to "time",
            "time_yinyang" to "阳历",
            "time_year" to y.trimStart('0').ifEmpty { "0" },
            "time_month" to m.trimStart('0').ifEmpty { "0" },
            "time_day" to d.trimStart('0').ifEmpty { "0" },
            "time_hour" to hh,
            "time_min" to mi,
            "time_run" to ss,
            "shan" to ctx.args.shan,
        ) + ("mo" to "api")
        val r = ZeriApiClient.requestData("Index/Zeri/q", params, DayResult2::class.java)
        return owner.toResult(r)
    }
}

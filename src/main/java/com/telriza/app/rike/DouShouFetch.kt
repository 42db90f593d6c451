/*
 * Builds a query for one hour of the day and sends it to the yin-zhai or yang-zhai doushou
 * endpoint, chosen by the context's flag. The client's reply is wrapped by RikeTypes.toResult.
 */
package com.telriza.app.rike

import almanac.DouShouResult

internal object DouShouFetch {
    operator fun invoke(hourIndex: Int, ctx: RikeTypes.Ctx, types: RikeTypes) = fetch(hourIndex, ctx, types)

    fun fetch(hourIndex: Int, ctx: RikeTypes.Ctx, types: RikeTypes): RikeTypes.Result<DouShouResult> {
        val args = ctx.args
        val time = ctx.dayWithHour(hourIndex)
        // Yin-zhai takes the first non-empty jizhu entry and other types the first non-empty
        // zhushi entry; the result is null when no entry is non-empty.
        val type = if (ctx.isYinZhaiType) args.jizhu.firstOrNull { it.isNotEmpty() } else args.zhushi.firstOrNull { it.isNotEmpty() }
        val path = if (ctx.isYinZhaiType) "Index/Fenxi/doushou_yinzhai" else "Index/Fenxi/doushou_yangzhai"
        // If an entry was found it gets the suffix -6-6, so A becomes A-6-6; otherwise the
        // hour-stamped time is used.
        val zhushi = if (type != null) "$type-6-6" else time
        val params = mapOf(
            "time" to time,
            "zhushi" to zhushi,
            "shan" to args.initial
        )
        return RikeTypes.toResult(types, ZeriApiClient.requestData(path, params, DouShouResult::class.java))
    }
}

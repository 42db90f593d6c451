/*
 * Assembles one overall-analysis query for a given hour and sends it to the zhengti endpoint. The
 * context's yin-zhai flag picks the argument list, the xianming value and the type label, and
 * RikeTypes.toResult wraps the reply.
 */
package com.telriza.app.rike

import almanac.ZhengTiResult

internal object ZhengTiFetch {
    operator fun invoke(hourIndex: Int, ctx: RikeTypes.Ctx, types: RikeTypes) = fetch(hourIndex, ctx, types)

    fun fetch(hourIndex: Int, ctx: RikeTypes.Ctx, types: RikeTypes): RikeTypes.Result<ZhengTiResult> {
        val args = ctx.args
        val time = ctx.dayWithHour(hourIndex)
        val shan = args.initial
        val xiang = args.thirdChar
        // Non-empty entries are comma-joined, so [A, "", B] becomes A,B; when every entry is empty
        // an empty string is sent.
        val zhushi = (if (ctx.isYinZhaiType) args.jizhu else args.zhushi)
            .filter { it.isNotEmpty() }
            .joinToString(",")
        // Only yin-zhai sends xianming; every other type sends an empty value.
        val xianming = if (ctx.isYinZhaiType) args.xianming else ""
        val type = if (ctx.isYinZhaiType) "yin" else "yang"
        val params = mapOf(
            "time" to time,
            "shan" to shan,
            "xiang" to xiang,
            "zhushi" to zhushi,
            "xianming" to xianming,
            "type" to type
        )
        return RikeTypes.toResult(types, ZeriApiClient.requestData("Index/Fenxi/zhengti", params, ZhengTiResult::class.java))
    }
}

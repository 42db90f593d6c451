/*
 * Prepares event params for Track, which then serializes the result with Gson.
 */
package com.telriza.app.track

// 埋点 params 值一律转字符串；null 值丢弃，Boolean 转 "1"/"0"，其他类型用 toString()。
object ParamSanitizer {
    fun stringifyParams(params: Map<String, Any?>): Map<String, String> =
        params.mapNotNull { (k, v) ->
            val s = when (v) {
                // For example, {a=true, b=null, c=3} gives {a=1, c=3}.
                null -> return@mapNotNull null
                is Boolean -> if (v) "1" else "0"
                else -> v.toString()
            }
            k to s
        }.toMap()
}

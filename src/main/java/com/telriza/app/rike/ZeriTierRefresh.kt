/*
 * Refreshes the cached VIP tier for the current user. A blank user id resets the cache to
 * UNREGISTER with an empty meal name and makes no request. Otherwise one GET is sent through the
 * shared http client, and the gson-parsed envelope updates type and meal name only on success.
 */
package com.telriza.app.rike

import session.UserSession

/**
 * 按 userId 查 detail-by-user 接口,把 type/mealName 写回本地缓存。
 *
 * 这里一行接口返回、一行 JSON 解析都不能抛异常(runCatching 兜底):
 * 网络失败、解析失败都不管,见到错误码 / data 缺字段也只是不写缓存,不提示、不弹窗。
 */
suspend fun VipMealStore.refresh() {
    val userId = UserSession.userId()
    if (userId.isBlank()) {
        // 没有 userId 时不发请求,把缓存里的档位重置为 UNREGISTER。
        setType("UNREGISTER")
        setMealName("")
        return
    }
    runCatching {
        val client = VipMealStore.http
        val request = okhttp3.Request.Builder()
            .url("${com.telriza.app.ServerUrl.base}zeriapi/zr/vip-meal/detail-by-user?userId=$userId")
            .get()
            .build()
        // execute() blocks the calling coroutine's thread, and use closes the response. A missing
        // body becomes an empty string, which ends the refresh on the next line.
        val json = client.newCall(request).execute().use { it.body?.string() ?: "" }
        if (json.isBlank()) return@runCatching
        val envelope = VipMealStore.gson.fromJson(json, VipMealStore.TierEnvelope::class.java)
        // code=200 且 data 非空才认成功
        if (envelope.code == 200 && envelope.data != null) {
            setType(envelope.data.type)
            setMealName(envelope.data.mealName)
        }
    }
}

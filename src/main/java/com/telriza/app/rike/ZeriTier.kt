/*
 * Holds the signed-in user's membership tier, fetched from the server by refresh and read through
 * the tier checks. Both fields stay empty until refresh runs; refresh writes them only from a
 * successful reply, or resets them when no user id is present.
 */
package com.telriza.app.rike

import app.data.LoginSession
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 会员等级管理。
 *
 * 值为空字符串 = 未加载；[isGolden] 表示黄金及以上可用付费功能。
 */
object ZeriTier {

    private val URL get() = com.telriza.app.ServerUrl.base + "zeriapi/zr/vip-meal/detail-by-user"
    private val gson = Gson()
    private val http by lazy { OkHttpClient() }

    /**
     * Volatile so values written on the IO thread are seen by readers on other threads; only
     * refresh can set them.
     */
    @Volatile var type: String = ""
        private set
    @Volatile var mealName: String = ""
        private set

    /** 黄金及以上可见 */
    fun isGolden(): Boolean = type == "GOLDEN"
    /** 普通或黄金可见 */
    fun isGoldenOrOrdinary(): Boolean = type == "GOLDEN" || type == "ORDINARY"

    data class TierData(
        val type: String = "UNREGISTER",
        val name: String = "",
        val expireTime: String = ""
    )

    private data class TierEnvelope(
        val code: Int = 0,
        val message: String = "",
        val data: TierData? = null
    )

    /** 按当前登录用户拉取会员等级；未登录时重置为 UNREGISTER，请求失败时保留原值 */
    suspend fun refresh(): Unit = withContext(Dispatchers.IO) {
        /**
         * A blank id counts as signed out.
         */
        val uid = LoginSession.getUserId()
        if (uid.isBlank()) {
            type = "UNREGISTER"
            mealName = ""
            return@withContext
        }
        /**
         * runCatching drops any network or parse failure, leaving both fields unchanged.
         */
        runCatching {
            val req = Request.Builder()
                .url("$URL?userId=$uid")
                .get()
                .build()
            val body = http.newCall(req).execute().use { it.body?.string().orEmpty() }
            if (body.isNotBlank()) {
                val env = gson.fromJson(body, TierEnvelope::class.java)
                // A reply with another code or without data also keeps the old values.
                if (env.code == 200 && env.data != null) {
                    type = env.data.type
                    mealName = env.data.name
                }
            }
        }
    }
}

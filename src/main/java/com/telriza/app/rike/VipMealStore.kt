/*
 * Keeps the user's VIP tier as volatile text readable from any thread. type starts empty, so
 * isMember and isGolden stay false until it is set.
 */
package com.telriza.app.rike

internal object VipMealStore {
    private val URL get() = com.telriza.app.ServerUrl.base + "zeriapi/zr/vip-meal/detail-by-user"
    private val gson = com.google.gson.Gson()
    private val http by lazy { okhttp3.OkHttpClient() }

    @Volatile private var type: String = ""
    @Volatile private var mealName: String = ""

    /** 类型为 GOLDEN 或 ORDINARY 时视为会员。 */
    fun isMember(): Boolean = type == "GOLDEN" || type == "ORDINARY"
    @Suppress("unused")
    fun isGolden(): Boolean =
        when (type ) {
            "GOLDEN" -> true
            else -> false
        }

    /**
     * The default tier "UNREGISTER" is not a member type for isMember.
     */
    data class TierData(
        val type: String = "UNREGISTER",
        val name: String = "",
        val expireTime: String = "",
    )

    data class TierEnvelope(
        val code: Int = 0,
        val message: String = "",
        val data: TierData? = null,
    )
}

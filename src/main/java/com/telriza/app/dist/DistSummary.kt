/*
 * Models a distributor summary that Gson fills from snake_case JSON keys, and derives the signed
 * and withdrawal flags from private raw fields.
 */
package com.telriza.app.dist

import com.google.gson.annotations.SerializedName
import com.telriza.app.dist.DistUtils.toBool

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class DistSummary(
    val code: String = "",
    private val role: String = "normal",
    @SerializedName("reward_kind") val rewardKind: String = "points",
    @SerializedName("rate_pct") val ratePct: Double = 0.0,
    @SerializedName("cash_cent") val cashCent: Long = 0L,
    @SerializedName("cash_withdrawable_cent") private val cashWithdrawableCent: Long = 0L,
    @SerializedName("cash_frozen_cent") val cashFrozenCent: Long = 0L,
    @SerializedName("cash_total_cent") val cashTotalCent: Long = 0L,
    @SerializedName("points_frozen") val pointsFrozen: Long = 0L,
    @SerializedName("points_total") val pointsTotal: Long = 0L,
    @SerializedName("points_balance") val pointsBalance: Long = 0L,
    val invitees: Int = 0,
    val month: DistMonth? = null,
    @SerializedName("freeze_days") val freezeDays: Int = 7,
    @SerializedName("bind_days") val bindDays: Int = 7,
    @SerializedName("invite_url") val inviteUrl: String = "",
    val enabled: Boolean? = null,
    @SerializedName("can_withdraw") private val canWithdraw: com.google.gson.JsonElement? = null,
    @SerializedName("withdraw_month_used") private val withdrawMonthUsed: com.google.gson.JsonElement? = null
) {
    /**
     * Only the exact string signed counts, so the default normal or any other role gives false.
     */
    val isSigned: Boolean get() = role == "signed"

    // 是否可提现：对 can_withdraw 字段做容错解析
    val isWithdrawable: Boolean get() = canWithdraw.jsonToPrimitive().toBool()

    /**
     * Reads withdraw_month_used through the same jsonToValue and isTruthy chain as isWithdrawable.
     */
    val isWithdrawMonthUsed: Boolean get() = withdrawMonthUsed.jsonToPrimitive().toBool()

}

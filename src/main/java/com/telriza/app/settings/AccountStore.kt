/*
 * Keeps the activated account and at most one unpaid order in the private "rtk_cors" preferences.
 * init must run first. Until then every getter returns its default (0, empty, false, null) and
 * every write is silently dropped, because prefs is null. Writes use apply, so the getters see
 * them at once. clearAll wipes both groups, and clearUnpaid wipes only the order.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import app.cors.CorsIssueRules
import com.telriza.app.RtkApp

/** 激活账号与未支付订单的本地存储。 */
object AccountStore {

    private const val K_ACCOUNT_ID = "account_id"
    private const val K_EXPIRE = "expire"
    private const val K_DURATION = "duration"
    private const val K_ACTIVATED = "activated"
    private const val K_USERNAME = "username"
    // 未支付订单
    private const val K_UNPAID_NO = "unpaid_no"
    private const val K_UNPAID_DAYS = "unpaid_days"
    private const val K_UNPAID_AMOUNT = "unpaid_amount"
    private const val K_UNPAID_AT = "unpaid_at"

    private var prefs: SharedPreferences? = null

    val accountId: Long get() = prefs?.getLong(K_ACCOUNT_ID, 0L) ?: 0L
    val expire: String get() = prefs?.getString(K_EXPIRE, "") ?: ""
    val isActivated: Boolean get() = prefs?.getBoolean(K_ACTIVATED, false) ?: false

    fun init(app: RtkApp) { prefs = app.applicationContext.getSharedPreferences("rtk_cors", Context.MODE_PRIVATE) }

    /** 账号 id 有效，且本地未记录用户名或与记录的用户名一致（忽略大小写与首尾空白）。 */
    fun matchesUsername(username: String): Boolean {
        // A non-positive id means there is no account, so no name can match. A blank saved name
        // accepts any input; otherwise " Ab " matches "ab".
        if (accountId <= 0L) return false
        val saved = prefs?.getString(K_USERNAME, "") ?: ""
        return saved.isBlank() || saved.trim().equals(username.trim(), ignoreCase = true)
    }

    fun saveAccount(id: Long, expire: String?, duration: String?, username: String?) {
        // Overwrites all account fields at once, storing a null expiry, duration or username as an
        // empty string. The activation flag follows the expiry, so a null or blank expiry stores
        // false.
        prefs?.edit()
            ?.putLong(K_ACCOUNT_ID, id)
            ?.putString(K_EXPIRE, expire ?: "")
            ?.putString(K_DURATION, duration ?: "")
            ?.putString(K_USERNAME, username ?: "")
            ?.putBoolean(K_ACTIVATED, !expire.isNullOrBlank())  // 有到期日即视为激活
            ?.apply()
    }

    /**
     * Changes only the expiry and leaves the activation flag as it is.
     */
    fun expire(e: String) { prefs?.edit()?.putString(K_EXPIRE, e)?.apply() }

    fun markActivated() { prefs?.edit()?.putBoolean(K_ACTIVATED, true)?.apply() }

    /** 清空账号信息与未支付订单。 */
    fun clearAll() {
        prefs?.edit()
            ?.remove(K_ACCOUNT_ID)?.remove(K_EXPIRE)?.remove(K_DURATION)
            ?.remove(K_ACTIVATED)?.remove(K_USERNAME)
            ?.remove(K_UNPAID_NO)?.remove(K_UNPAID_DAYS)
            ?.remove(K_UNPAID_AMOUNT)?.remove(K_UNPAID_AT)
            ?.apply()
    }

    fun saveUnpaid(days: Int, at: Long, orderNo: String, amount: String) {
        prefs?.edit()
            ?.putString(K_UNPAID_NO, orderNo)
            ?.putInt(K_UNPAID_DAYS, days)
            ?.putString(K_UNPAID_AMOUNT, amount)
            ?.putLong(K_UNPAID_AT, at)
            ?.apply()
    }

    fun clearUnpaid() {
        prefs?.edit()
            ?.remove(K_UNPAID_NO)?.remove(K_UNPAID_DAYS)
            ?.remove(K_UNPAID_AMOUNT)?.remove(K_UNPAID_AT)
            ?.apply()
    }

    fun getUnpaid(): CorsIssueRules.PendingOrder? {
        val p = prefs ?: return null
        val no = p.getString(K_UNPAID_NO, "") ?: ""
        // A blank order number means there is no pending order, whatever the other unpaid keys
        // hold. Missing days, amount and time fall back to 0, "0" and 0.
        if (no.isBlank()) return null
        return CorsIssueRules.PendingOrder(
            no,
            p.getInt(K_UNPAID_DAYS, 0),
            p.getString(K_UNPAID_AMOUNT, "0") ?: "0",
            p.getLong(K_UNPAID_AT, 0L),
        )
    }
}

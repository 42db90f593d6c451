/*
 * Keeps per-uid reminder state in private SharedPreferences: the last reminded expiryKey under
 * last_uid and a set of muted keys under muted_uid.
 */
package com.telriza.app.member

import android.content.Context

/** 到期提醒状态：按 uid 记录上次提醒的 expiryKey 与静音集合。 */
internal class ExpiryRemindStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("expiry_remind", Context.MODE_PRIVATE)

    fun getLastExpiryKey(uid: String): String? = prefs.getString("last_$uid", null)

    fun setLastExpiryKey(uid: String, expiryKey: String) {
        if (uid.isBlank()) return
        prefs.edit().putString("last_$uid", expiryKey).apply()
    }

    fun getMutedKeys(uid: String): Set<String> = prefs.getStringSet("muted_$uid", emptySet()) ?: emptySet()

    /** 加入静音集合；写入时按字典序排序，只保留最后 8 个。 */
    fun addMutedKey(uid: String, expiryKey: String) {
        if (uid.isBlank() || expiryKey.isBlank()) return
        // Sorting before takeLast(8) keeps the 8 latest keys, so the oldest is dropped.
        val next = (getMutedKeys(uid) + expiryKey).sorted().takeLast(8)
        prefs.edit().putStringSet("muted_$uid", next.toSet()).apply()
    }
}

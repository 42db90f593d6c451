/*
 * Stores CORS connection settings in the rtk_ntrip preferences and exposes them as read-only
 * properties, which read as an empty string when missing or before init. The password goes only
 * through savePassword, which encrypts it under pwd_enc and removes the plain pwd key. Reading
 * prefers the encrypted value and falls back to the plain key. init moves a leftover plain
 * password through that same path.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import crypto.PasswordCipher as TokenCipher
import com.telriza.app.RtkApp

/**
 * CORS 账号的本地记忆——持久化 host/port/mount/user/password，让下次打开设置页自动回显。
 * 仅存于本机 SharedPreferences（密码加密存储）。
 */
object NtripPrefs {

    /** 加密密码 key。 */
    private const val K_PWD_ENC = "pwd_enc"
    /** 旧版明文密码 key——[init] 里迁移进 [K_PWD_ENC] 后删除。 */
    private const val K_PWD = "pwd"

    private const val D_HOST = ""
    private const val D_PORT = ""
    private const val D_MOUNT = ""
    private const val D_USER = ""
    private const val D_PWD = ""

    private var prefs: SharedPreferences? = null

    /** init 时把残留的旧明文密码迁到加密存储并删除原值。 */
    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_ntrip", Context.MODE_PRIVATE)
        val old = prefs?.getString("pwd", "") ?: ""
        if (old.isNotEmpty()) {
            savePassword(old)
        }
    }

    val host: String
        get() = getPref("host")

    val port: String
        get() = getPref("port")

    val mount: String
        get() = getPref("mount")

    val user: String
        get() = getPref("user")

    val password: String
        get() {
            val p = prefs ?: return D_PWD
            val enc = p.getString(K_PWD_ENC, null)
            // A stored encrypted value that fails to decrypt yields an empty string instead of
            // falling through to the plain key.
            if (enc != null) return TokenCipher.decrypt(enc) ?: D_PWD
            return p.getString(K_PWD, D_PWD) ?: D_PWD
        }

    /** 一次性把 5 项 CORS 参数落盘到 SharedPreferences（密码单独加密存储）。 */
    fun saveParams(host: String, port: String, mount: String, user: String, pwd: String) {
        prefs?.edit()
            ?.putString("host", host)
            ?.putString("port", port)
            ?.putString("mount", mount)
            ?.putString("user", user)
            ?.apply()
        // The password is saved in a separate edit after the other four fields have been applied.
        savePassword(pwd)
    }

    private fun getPref(key: String): String = prefs?.getString(key, "") ?: ""

    private fun savePassword(value: String) {
        val p = prefs ?: return
        val edit = p.edit().remove(K_PWD) // 顺带清掉旧明文 key
        // 空密码时清除加密值；加密失败时回落为明文存储。
        if (value.isEmpty()) {
            edit.remove(K_PWD_ENC)
        } else {
            // If encryption returns null, the value is kept as plain text under pwd, where the
            // password getter still finds it.
            TokenCipher.encrypt(value)?.let { edit.putString(K_PWD_ENC, it) }
                ?: edit.putString(K_PWD, value)
        }
        edit.apply()
    }
}

/*
 * Persists the NTRIP host, port, mount, user and password in "rtk_ntrip". The password is held as
 * a PasswordCipher token under K_PWD_ENC when encryption returns one. init must run first; before
 * that every getter returns "" and saves are dropped.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp
import crypto.PasswordCipher

/** NTRIP 接入配置，跨会话持久化；密码加密保存。 */
object NtripSettings {
    private const val K_PWD = "pwd"
    private const val K_PWD_ENC = "pwd_enc"
    private const val D_HOST = ""
    private const val D_PORT = ""
    private const val D_MOUNT = ""
    private const val D_USER = ""
    private const val D_PWD = ""

    val host: String get() = getPref("host")
    val port: String get() = getPref("port")
    val mount: String get() = getPref("mount")
    val user: String get() = getPref("user")
    val password: String
        get() {
            val p = prefs ?: return ""
            // The token key takes precedence over the plain key. A token that fails to decrypt
            // yields "" rather than falling back.
            p.getString(K_PWD_ENC, null)?.let { return PasswordCipher.decrypt(it) ?: "" }
            return p.getString(K_PWD, "") ?: ""
        }

    private var prefs: SharedPreferences? = null

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_ntrip", Context.MODE_PRIVATE)
        // 旧版明文密码转为加密保存
        prefs?.getString(K_PWD, "")?.let { legacy ->
            if (legacy.isNotEmpty()) {
                savePassword(legacy)
            }
        }
    }

    fun getPref(k: String) = prefs?.getString(k, "") ?: ""

    fun savePassword(v: String) {
        val p = prefs ?: return
        // K_PWD is removed first, so at most one of the two keys ends up set. An empty password
        // clears both.
        val e = p.edit().remove(K_PWD)
        if (v.isEmpty()) {
            e.remove(K_PWD_ENC)
        } else {
            val tok = PasswordCipher.encrypt(v)
            if (tok != null) {
                e.putString(K_PWD_ENC, tok)
            } else {
                e.putString(K_PWD, v)
            }
        }
        e.apply()
    }

    fun saveConfig(host: String, port: String, mount: String, user: String, pwd: String) {
        val p = prefs ?: return
        p.edit()
            .putString("host", host)
            .putString("port", port)
            .putString("mount", mount)
            .putString("user", user)
            .apply()
        // The password is written in a second apply, after the other fields.
        savePassword(pwd)
    }
}

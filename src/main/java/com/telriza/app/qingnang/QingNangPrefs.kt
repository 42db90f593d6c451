/*
 * Wraps a private SharedPreferences file. init must run before any property is touched, or the
 * lateinit access throws. Setters write with apply(), which does not block. showInHomeState
 * mirrors show_in_tools for Compose: init seeds it, and the showInTools setter keeps it current.
 */
package com.telriza.app.qingnang

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import com.telriza.app.RtkApp

/** 亲友书柜偏好：云备份开关 + 跳行步长 + 阅读模式与主题等设置 */
object QingNangPrefs {
    /**
     * This is assigned only in init.
     */
    private lateinit var prefs: SharedPreferences

    /** Compose可观察：工具页列表的显隐跟随设置变化（初值由 init 置位） */
    val showInHomeState: MutableState<Boolean> =
        mutableStateOf(false, neverEqualPolicy())   // 每次set都触发recompose（即便布尔值不变）

    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_qingnang", Context.MODE_PRIVATE)
        // Seeding the state here lets UI built after init start with the stored value.
        showInHomeState.value = prefs.getBoolean("show_in_tools", false)
    }

    /**
     * isCloudBackupEnabled also requires a login, so this switch alone does not enable backup.
     */
    var isCloudBackup: Boolean
        get() = prefs.getBoolean("cloud_backup", false)
        set(value) { prefs.edit().putBoolean("cloud_backup", value).apply() }

    /**
     * Out-of-range values are clamped, so 5 is stored as 3 and -1 as 0. The default is 1.
     */
    var readStep: Int   // 取值 0..3
        get() = prefs.getInt("read_step", 1)
        set(value) { prefs.edit().putInt("read_step", value.coerceIn(0, 3)).apply() }

    /** 介绍页是否已看过（写入时总是记为已看过） */
    var isIntroSeen: Boolean
        get() = prefs.getBoolean("intro_seen", false)
        set(value) { prefs.edit().putBoolean("intro_seen", true).apply() }

    /** 亲友书柜app锁开关 */
    var isLockEnabled: Boolean
        get() = prefs.getBoolean("lock_enabled", false)
        set(value) { prefs.edit().putBoolean("lock_enabled", value).apply() }

    /** 阅读模式：取值 0 或 1 */
    var readMode: Int
        get() = prefs.getInt("read_mode", 0)
        set(value) { prefs.edit().putInt("read_mode", value.coerceIn(0, 1)).apply() }

    /** 亲友书柜在工具列表的显隐（默认隐藏） */
    var showInTools: Boolean
        get() = prefs.getBoolean("show_in_tools", false)
        set(value) {
            // The preference is stored first, then the Compose state is updated, then settings
            // sync is notified.
            prefs.edit().putBoolean("show_in_tools", value).apply()
            showInHomeState.value = value
            com.telriza.app.settings.SettingsSync.notifyChange()   // 云设置同步：改了也推到云
        }

    /** 阅读主题（默认 0） */
    var readTheme: Int
        get() = prefs.getInt("read_theme", 0)
        set(value) { prefs.edit().putInt("read_theme", value).apply() }
}

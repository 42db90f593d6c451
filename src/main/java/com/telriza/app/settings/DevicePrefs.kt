/*
 * Remembers the last device address and name for each transport kind under keys like
 * "last_addr_SPP", plus the last kind, in the "rtk_device" preferences. initAndMigrate must run
 * before the other calls. While prefs is still null, getPref returns "" and saves are skipped.
 */
package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp

/** 按传输方式分别记忆上次连接的设备地址与名称，并记录上次使用的传输方式。 */
object DevicePrefs {
    private const val K_LEGACY_ADDR = "last_addr"
    private const val K_LEGACY_NAME = "last_name"
    private const val K_KIND = "last_kind"  // SPP / BLE / ""

    /**
     * The kind is upper-cased, so "spp" and "SPP" share one key.
     */
    fun addressKey(kind: String) = "last_addr_${kind.uppercase()}"
    fun nameKey(kind: String) = "last_name_${kind.uppercase()}"
    private var prefs: SharedPreferences? = null

    fun initAndMigrate(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_device", Context.MODE_PRIVATE)
        val legacyAddr = getPref(K_LEGACY_ADDR)
        // 旧版只存了一个地址：有效且传输方式为 SPP/BLE 时迁移到按方式区分的键
        val legacyKind = getPref(K_KIND).takeIf {
            legacyAddr.isNotBlank() && !legacyAddr.startsWith("usb:") && (it == "SPP" || it == "BLE")
        }
        // Migrates only when the per-kind slot is still empty, so a newer saved address is never
        // overwritten. The legacy keys are removed only in that case, and K_KIND is kept.
        if (legacyKind != null && getPref(addressKey(legacyKind)).isEmpty()) {
            prefs?.edit()
                ?.putString(addressKey(legacyKind), legacyAddr)
                ?.putString(nameKey(legacyKind), getPref(K_LEGACY_NAME))
                ?.remove(K_LEGACY_ADDR)
                ?.remove(K_LEGACY_NAME)
                ?.apply()
        }
    }

    fun getPref(k: String) = prefs?.getString(k, "") ?: ""

    /** 保存设备地址与名称；空地址与 USB 不记。 */
    fun saveDevice(kind: String, address: String, name: String?) {
        if (prefs == null) {
            return
        }
        if (address.isBlank() || address.startsWith("usb:")) {
            return
        }
        if (kind.isBlank()) {
            return
        }
        // A null name is passed to putString, which in SharedPreferences removes the name key.
        prefs?.edit()?.putString(addressKey(kind), address)?.putString(nameKey(kind), name)?.apply()
    }

    fun setLastKind(kind: String) {
        if (prefs == null) {
            return
        }
        if (kind.isBlank()) {
            return
        }
        prefs?.edit()?.putString(K_KIND, kind)?.apply()
    }
}

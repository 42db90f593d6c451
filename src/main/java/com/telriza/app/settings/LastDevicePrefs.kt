package com.telriza.app.settings

import android.content.Context
import android.content.SharedPreferences
import com.telriza.app.RtkApp

/**
 * 持久化最后一次连接过的设备，App 重启后可给出一键重连的目标。
 * kind 为 SPP / BLE（USB 地址不持久化）。
 */
object LastDevicePrefs {

    private const val K_LEGACY_ADDR = "last_addr"
    private const val K_LEGACY_NAME = "last_name"
    private const val K_KIND = "last_kind"

    /** 按 kind 分桶的地址 key：SPP/BLE 各存一条，互不覆盖。 */
    fun lastAddrKey(kind: String) = "last_addr_${kind.uppercase()}"

    /** 按 kind 分桶的名称 key，同上。 */
    fun lastNameKey(kind: String) = "last_name_${kind.uppercase()}"

    private var prefs: SharedPreferences? = null

    /**
     * init 时做一次性迁移：若存在旧单槽 last_addr/last_name 且 last_kind 为 SPP/BLE，
     * 而对应 kind 的分桶槽仍为空，则挪进分桶槽并删除旧 key。
     */
    fun init(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_device", Context.MODE_PRIVATE)
        // ── legacy 单槽 → kind 分桶槽迁移 ──
        val legAddr = getPref(K_LEGACY_ADDR)
        val legKind = getPref(K_KIND)
        // Only an SPP or BLE kind with a non-blank, non-USB address is migrated. Anything else is
        // left untouched.
        val kindGuess = when {
            legAddr.isNullOrBlank() -> null
            // USB 地址不迁移。
            legAddr.startsWith("usb:") -> null
            legKind == "SPP" || legKind == "BLE" -> legKind
            else -> null
        }
        if (kindGuess != null) {
            val bucketAddr = getPref(lastAddrKey(kindGuess))
            // An existing bucket value wins. In that case the legacy keys are kept, and this check
            // runs again on every init.
            if (bucketAddr.isEmpty()) {
                prefs!!.edit()
                    .putString(lastAddrKey(kindGuess), legAddr)
                    .putString(lastNameKey(kindGuess), getPref(K_LEGACY_NAME))
                    .remove(K_LEGACY_ADDR)
                    .remove(K_LEGACY_NAME)
                    .apply()
            }
        }
    }

    /** 按 kind 记忆最近一次连接的设备（地址 + 名称）。 */
    fun saveDevice(kind: String, address: String, name: String?) {
        // Calls made before init are dropped without saving.
        prefs ?: return
        // 空地址与 USB 地址（「usb:」开头）不持久化。
        if (address.isBlank() || address.startsWith("usb:")) return
        if (kind.isBlank()) return
        // A null name removes the name key, so a stale name from an earlier device under this kind
        // can't remain.
        prefs!!.edit()
            .putString(lastAddrKey(kind), address)
            .putString(lastNameKey(kind), name)
            .apply()
    }

    /**
     * 记忆当前活动的链路 kind。
     * 地址/名称按 kind 分桶存储（saveDevice），此处单独存一条活跃 kind。
     */
    fun saveLastKind(kind: String) {
        prefs ?: return
        if (kind.isBlank()) return
        prefs!!.edit().putString(K_KIND, kind).apply()
    }

    /** 读取字符串偏好，没有则为空串。 */
    fun getPref(key: String): String = prefs?.getString(key, "") ?: ""
}

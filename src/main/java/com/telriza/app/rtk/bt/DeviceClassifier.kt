/*
 * Maps a scanned device name and service UUID strings to a LuopanApi category by checking, in
 * order, an own name prefix, an RTK hint in the name and a serial-style service UUID prefix, else
 * OTHER.
 */
package com.telriza.app.rtk.bt

/**
 * 按设备名称与服务 UUID 判定设备归属。
 */
object DeviceClassifier {
    // 自家设备命名前缀（[LuopanApi.OWN]）
    private val OWN_PREFIXES = listOf("ozgrtk", "nzgrtk", "zgluopan")
    // RTK/GNSS 名称线索（[LuopanApi.LIKELY_RTK]）
    private val RTK_NAME_HINTS = listOf("gnss", "rtk", "ntrip")
    // 串口类服务 UUID 前缀（SPP 0x1101 / 0xFFE0 / 0xFFF0 / NUS 6e400001），命中即 [LuopanApi.LIKELY_RTK]
    private val SERIAL_SERVICE_HINTS = listOf("00001101", "0000ffe0", "0000fff0", "6e400001")

    fun classify(name: String?, serviceUuids: List<String>): LuopanApi {
        // A null or blank name becomes empty and skips both name checks.
        val n = (name?.trim()?.lowercase() ?: "")
        if (n.isNotEmpty() && OWN_PREFIXES.any { n.startsWith(it) }) return LuopanApi.OWN
        if (n.isNotEmpty() && RTK_NAME_HINTS.any { n.contains(it) }) return LuopanApi.LIKELY_RTK
        if (serviceUuids.any { u -> SERIAL_SERVICE_HINTS.any { u.trim().lowercase().startsWith(it) } })
            return LuopanApi.LIKELY_RTK
        return LuopanApi.OTHER
    }
}

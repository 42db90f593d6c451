/*
 * Sorts a scanned device into OWN, LIKELY_RTK or OTHER using three checks in a fixed order: the
 * lowercased name's prefix, then substrings of the name, then the start of each service UUID. The
 * first check that matches wins.
 */
package com.telriza.app.rtk.bluetooth

/**
 * Heuristic device classifier: name prefix first, then name hints,
 * then service-UUID prefixes as fallback.
 */
object DeviceClassifier {

    fun classifyDevice(name: String?, serviceUuids: List<String>): DeviceKind {
        // A null or blank name becomes empty and skips both name checks. A nameless device
        // advertising a UUID that begins with 6e400001 still ends up LIKELY_RTK.
        val n = name?.trim()?.lowercase().orEmpty()
        if (n.isNotEmpty()) {
            for (p in OWN_PREFIXES) {
                if (n.startsWith(p)) return DeviceKind.OWN
            }
        }
        if (n.isNotEmpty()) {
            for (p in RTK_NAME_HINTS) {
                if (n.contains(p)) return DeviceKind.LIKELY_RTK
            }
        }
        if (!serviceUuids.isNullOrEmpty()) {
            for (u in serviceUuids) {
                for (k in SERIAL_SERVICE_HINTS) {
                    // Each UUID is trimmed and lowercased before the prefix test, so an uppercase
                    // 6E400001 matches the lowercase hint.
                    if (u.trim().lowercase().startsWith(k)) return DeviceKind.LIKELY_RTK
                }
            }
        }
        return DeviceKind.OTHER
    }

    private val OWN_PREFIXES = listOf("ozgrtk", "nzgrtk", "zgluopan")
    private val RTK_NAME_HINTS = listOf("gnss", "rtk", "ntrip")
    private val SERIAL_SERVICE_HINTS = listOf(
        "00001101",   // SPP serial
        "0000ffe0",   // HM-10 / CC2541
        "0000fff0",
        "6e400001",   // Nordic UART Service
    )
}

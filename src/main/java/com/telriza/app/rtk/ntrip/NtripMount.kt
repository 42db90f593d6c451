/*
 * Describes one mountpoint entry by its format, navigation system, position and access flags, and
 * builds a one-line summary from those fields.
 */
package com.telriza.app.rtk.ntrip

data class NtripMount(
    val mountpoint: String,
    val identifier: String,
    val format: String,
    val formatDetails: String,
    val navSystem: String,
    val country: String,
    val latitude: Double?,
    val longitude: Double?,
    val needsGga: Boolean,
    val networkSolution: Boolean,
    val authRequired: Boolean,
    val fee: Boolean,
) {
    /**
     * Joins parts with " · ", skipping blank navSystem and identifier; e.g. format "RTCM3", blank
     * navSystem and identifier, needsGga false gives "RTCM3 · 单基站".
     */
    val summary: String
        get() = buildString {
            append(format.ifBlank { "格式未标注" })
            if (navSystem.isNotBlank()) append(" · ").append(navSystem)
            append(" · ").append(if (needsGga) "VRS(需回传GGA)" else "单基站")
            if (identifier.isNotBlank()) append(" · ").append(identifier)
        }
}

package com.telriza.app.rtk.ntrip

/**
 * One STR line of a caster's source table; latitude and longitude are null when missing.
 */
data class MountPoint(
    val name: String,
    val identifier: String,
    val format: String,
    val formatDetail: String,
    val network: String,
    val country: String,
    val latitude: Double?,
    val longitude: Double?,
    val supportsNmea: Boolean,
    val solution: Boolean,
    val needsGga: Boolean,
    val carrierPhase: Boolean,
) {
    companion object {
        /** One STR line of a source table to its mount point (fields split on ';'), null when it names none. */
        fun fromStrLine(raw: String): MountPoint? {
        val f = raw.split(';')
        // A line with fewer than 12 fields or an empty name gives null, which
        // NtripSourceTableClient drops. Fields 12, 15 and 16 are optional: a missing field 15
        // leaves needsGga true, while an empty or N value makes it false.
        return if (f.size < 12 || f[1].trim().isEmpty()) null else MountPoint(
            name = f[1].trim(), identifier = f[2].trim(), format = f[3].trim(),
            formatDetail = f[4].trim(), network = f.getOrElse(7) { "" }.trim(),
            country = f.getOrElse(8) { "" }.trim(),
            // 字段 9/10 是纬度/经度
            latitude = f.getOrNull(9)?.trim()?.toDoubleOrNull(),
            longitude = f.getOrNull(10)?.trim()?.toDoubleOrNull(),
            supportsNmea = f[11].trim() == "1",
            solution = if (f.size > 12) f[12].trim() == "1" else false,
            needsGga = if (f.size > 15) f[15].trim().uppercase().let { it.isNotEmpty() && it != "N" } else true,
            carrierPhase = if (f.size > 16) f[16].trim().uppercase() == "Y" else false,
        )
        }
    }
}

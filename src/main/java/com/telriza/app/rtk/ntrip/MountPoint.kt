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
)

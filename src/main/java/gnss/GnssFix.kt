package gnss

/**
 * A position summary of the receiver link: fix quality, position and the GGA extras.
 */
data class GnssFix(
    val fixQuality: GnssSystem,
    val latitude: Double?,
    val longitude: Double?,
    val satellites: Int? = null,
    val hdop: Double? = null,
    val altitude: Double? = null,
    val time: String? = null,
    val age: Double? = null,
    val baseId: String? = null,
) {
    val system: GnssSystem get() = fixQuality

    companion object {
        /** The same fix at a newer position (taken from any sentence type). */
        @JvmStatic
        fun withLatLon(fix: GnssFix, latitude: Double?, longitude: Double?): GnssFix =
            fix.copy(latitude = latitude, longitude = longitude)
    }
}

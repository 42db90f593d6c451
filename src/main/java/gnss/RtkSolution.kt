package gnss

/**
 * One receiver solution, from a GGA sentence: state, position, satellites, HDOP, altitude (m),
 * UTC time (hhmmss.ss), age of the differential data (s) and the reference station id.
 */
data class RtkSolution(
    val fix: RtkFixState,
    val latitude: Double?,
    val longitude: Double?,
    val satellites: Int?,
    val hdop: Double?,
    val altitude: Double?,
    val time: String?,
    val diffAge: Double?,
    val station: String?,
) {
    val state: RtkFixState get() = fix
    val fixState: RtkFixState get() = fix
    val system: GnssSystem get() = GnssSystem.fromCode(fix.quality)

    /** A position that can be reported or measured: both coordinates and a fix. */
    val isUsable: Boolean get() = latitude != null && longitude != null && fix != RtkFixState.NONE
}

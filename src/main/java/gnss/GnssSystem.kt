package gnss

/**
 * Fix quality of a GNSS position, by the GGA quality code (field 6).
 */
enum class GnssSystem(val code: Int) {
    INVALID(0),
    GPS(1),
    DGPS(2),
    PPS(3),
    RTK_FIXED(4),
    RTK_FLOAT(5);

    companion object {
        /** GGA quality code to its value; codes the app does not use (6 estimated, 7 manual, 8 simulated) are INVALID. */
        @JvmStatic
        fun fromCode(code: Int): GnssSystem = entries.firstOrNull { it.code == code } ?: INVALID
    }
}

package nmea

/**
 * NMEA 0183 sentence helpers: line check, checksum, coordinates.
 */
object NmeaParser {
    /** A sentence starts with '$' followed by a talker and type (e.g. "$GNGGA"). */
    @JvmStatic
    fun isNmeaLine(line: String): Boolean = line.length > 6 && line[0] == '$'

    /**
     * True when the line carries "*hh" and hh is the XOR of every character between '$' and '*'.
     * A line without a checksum fails.
     */
    @JvmStatic
    fun checksumOk(line: String): Boolean {
        val s = line.trim()
        val star = s.lastIndexOf('*')
        if (!s.startsWith("$") || star < 1 || star + 3 > s.length) return false
        val given = s.substring(star + 1, star + 3).toIntOrNull(16) ?: return false
        var sum = 0
        for (i in 1 until star) sum = sum xor s[i].code
        return sum == given
    }

    /**
     * "ddmm.mmmm"/"dddmm.mmmm" with its hemisphere to signed decimal degrees; S and W are negative.
     * Null when the field is empty or not a number.
     */
    @JvmStatic
    fun parseCoord(value: String?, hemisphere: String?): Double? {
        val v = value?.trim()?.toDoubleOrNull() ?: return null
        val deg = (v / 100).toInt()
        val dec = deg + (v - deg * 100) / 60.0
        return when (hemisphere?.trim()?.uppercase()) {
            "S", "W" -> -dec
            else -> dec
        }
    }

    /** Latitude and longitude from the fields at the given indexes, or null when either is missing. */
    @JvmStatic
    fun latLon(fields: List<String>, lat: Int, ns: Int, lon: Int, ew: Int): Pair<Double, Double>? {
        val a = parseCoord(fields.getOrNull(lat), fields.getOrNull(ns)) ?: return null
        val b = parseCoord(fields.getOrNull(lon), fields.getOrNull(ew)) ?: return null
        return a to b
    }
}

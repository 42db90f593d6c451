package gnss

/**
 * RTK solution state of a receiver, read from the GGA quality field.
 */
enum class RtkFixState(val quality: Int, val label: String) {
    NONE(0, "无定位"),
    GPS(1, "单点"),
    DGPS(2, "差分"),
    PPS(3, "PPS"),
    RTK_FIXED(4, "固定解"),
    RTK_FLOAT(5, "浮点解");

    companion object {
        /** 0 or an unknown / estimated / manual / simulated code (6, 7, 8) gives NONE. */
        @JvmStatic
        fun fromGgaQuality(q: Int): RtkFixState = entries.firstOrNull { it.quality == q } ?: NONE
    }
}

/*
 * Three parallel lists that share one index, all built once when the object loads.
 */
package almanac

/** 十二时辰：名称、公历时段和起课时刻（时辰正中，时:分:秒），下标一一对应，子时为 0。 */
object ShichenTables {
    @JvmField
    val timeSortList: List<String> = listOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    /**
     * The range starts at (2i + 23) mod 24: 子 gives " 23:00-01:00" and 丑 gives " 01:00-03:00".
     * Every entry begins with a space.
     */
    @JvmField
    val hourRangeList: List<String> = timeSortList.indices.map { i ->
        val start = (i * 2 + 23) % 24
        " %02d:00-%02d:00".format(start, (start + 2) % 24)
    }

    /**
     * The hour is 2i, so 子 gives 00:00:00 and 午 gives 12:00:00.
     */
    @JvmField
    val tHourAppendList: List<String> = timeSortList.indices.map { i -> "%02d:00:00".format(i * 2) }
}

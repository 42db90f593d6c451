/*
 * Holds the ganzhi and nayin strings for the year, month, day and hour pillars, plus time and a
 * nongli list, all defaulting to empty. The snake_case constructor properties store the data, and
 * the camelCase getters below only read them back.
 */
package almanac

/// 四柱 的干支纳音
data class DouShouGanZhi(
    val time: String = "",
    val ganzhi_year: String = "",
    val ganzhi_year_gan: String = "",
    val ganzhi_year_zhi: String = "",
    val ganzhi_month: String = "",
    val ganzhi_month_gan: String = "",
    val ganzhi_month_zhi: String = "",
    val ganzhi_day: String = "",
    val ganzhi_day_gan: String = "",
    val ganzhi_day_zhi: String = "",
    val ganzhi_hour: String = "",
    val ganzhi_hour_gan: String = "",
    val ganzhi_hour_zhi: String = "",
    val nongli: List<String> = listOf(),
    val nayin_year_three: String = "",
    val nayin_month_three: String = "",
    val nayin_day_three: String = "",
    val nayin_hour_three: String = "",
) {
    /**
     * Each getter returns its field unchanged, so renaming a constructor property must be matched
     * here; time, nongli and the combined ganzhi_year-style fields have no alias.
     */
    val ganzhiYearGan: String get() = ganzhi_year_gan
    val ganzhiYearZhi: String get() = ganzhi_year_zhi
    /**
     * The nayin getters drop the _three suffix of the field they read.
     */
    val nayinYear: String get() = nayin_year_three
    val ganzhiMonthGan: String get() = ganzhi_month_gan
    val ganzhiMonthZhi: String get() = ganzhi_month_zhi
    val nayinMonth: String get() = nayin_month_three
    val ganzhiDayGan: String get() = ganzhi_day_gan
    val ganzhiDayZhi: String get() = ganzhi_day_zhi
    val nayinDay: String get() = nayin_day_three
    val ganzhiHourGan: String get() = ganzhi_hour_gan
    val ganzhiHourZhi: String get() = ganzhi_hour_zhi
    val nayinHour: String get() = nayin_hour_three
}

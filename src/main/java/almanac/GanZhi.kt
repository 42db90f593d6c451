/*
 * Holds nullable year, month, day and hour strings, each given whole and split into gan and zhi
 * parts, alongside a time string.
 */
package almanac

data class GanZhi(
    val time:String?,
    val ganzhi_year:String?,
    val ganzhi_year_gan:String?,
    val ganzhi_year_zhi:String?,
    val ganzhi_month:String?,
    val ganzhi_month_gan:String?,
    val ganzhi_month_zhi:String?,
    val ganzhi_day:String?,
    val ganzhi_day_gan:String?,
    val ganzhi_day_zhi:String?,
    val ganzhi_hour:String?,
    val ganzhi_hour_gan:String?,
    val ganzhi_hour_zhi:String?
) {
    /**
     * Each camelCase getter returns its snake_case constructor property unchanged, so both names
     * read the same nullable value and no conversion or defaulting happens.
     */
    val ganzhiYear: String? get() = ganzhi_year
    val ganzhiYearGan: String? get() = ganzhi_year_gan
    val ganzhiYearZhi: String? get() = ganzhi_year_zhi
    val ganzhiMonth: String? get() = ganzhi_month
    val ganzhiMonthGan: String? get() = ganzhi_month_gan
    val ganzhiMonthZhi: String? get() = ganzhi_month_zhi
    val ganzhiDay: String? get() = ganzhi_day
    val ganzhiDayGan: String? get() = ganzhi_day_gan
    val ganzhiDayZhi: String? get() = ganzhi_day_zhi
    val ganzhiHour: String? get() = ganzhi_hour
    val ganzhiHourGan: String? get() = ganzhi_hour_gan
    val ganzhiHourZhi: String? get() = ganzhi_hour_zhi
}

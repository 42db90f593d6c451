package almanac

/**
 * Each of year, month, day and hour comes as a whole string plus separate gan and zhi strings, all
 * nullable.
 */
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
)

/*
 * Holds the date and time names for one day as nullable read-only fields, with camel-case aliases
 * for the screens. DayResult2 reads several of these fields from it, among them day_name,
 * week_day, nongli and day_cur_ershibaxiu. equals and hashCode cover every stored field in one
 * fixed order, so equal instances hash alike.
 */
package almanac

/**
 *  日历时间
 *
 *  @param str 时间字串
 *  @param stamp 时间戳
 *  @param nongli 农历信息
 */
class DayResultTime {

    val str: String ?= null
    val stamp: Long ?= null
    val nongli : List<Any> ?= null
    val week_day: String ?= null
    val week_num: String ?= null
    val year_name: String ?= null
    val month_name: String ?= null
    val day_name: String ?= null
    val hour_name: String ?= null
    val day_cur_ershibaxiu: String ?= null

    /**
     * Each alias reads its stored field on every call. stamp, week_day, week_num and
     * day_cur_ershibaxiu have no alias here.
     */
    val yearName: String? get() = year_name
    val monthName: String? get() = month_name
    val dayName: String? get() = day_name
    val hourName: String? get() = hour_name
    val solarDate: String? get() = str
    val lunarParts: List<Any>? get() = nongli

    /**
     * nongli compares as a List, element by element in order, so the same parts in a different
     * order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayResultTime) return false
        if (str != other.str) return false
        if (stamp != other.stamp) return false
        if (nongli != other.nongli) return false
        if (week_day != other.week_day) return false
        if (week_num != other.week_num) return false
        if (year_name != other.year_name) return false
        if (month_name != other.month_name) return false
        if (day_name != other.day_name) return false
        if (hour_name != other.hour_name) return false
        if (day_cur_ershibaxiu != other.day_cur_ershibaxiu) return false
        return true
    }

    /**
     * Uses the same 31-based fold as DayResult2, with 0 for each null. It takes exactly the fields
     * that equals checks, so equal times hash equal.
     */
    override fun hashCode(): Int {
        var result = str?.hashCode()?:0
        result = 31*result + (stamp?.hashCode()?:0)
        result = 31*result + (nongli?.hashCode()?:0)
        result = 31*result + (week_day?.hashCode()?:0)
        result = 31*result + (week_num?.hashCode()?:0)
        result = 31*result + (year_name?.hashCode()?:0)
        result = 31*result + (month_name?.hashCode()?:0)
        result = 31*result + (day_name?.hashCode()?:0)
        result = 31*result + (hour_name?.hashCode()?:0)
        result = 31*result + (day_cur_ershibaxiu?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "DayResultQTime(str=$str, stamp=$stamp, nongli=$nongli, " +
                "week_day=$week_day, week_num=$week_num, year_name=$year_name, month_name=$month_name, " +
                "day_name=$day_name, hour_name=$hour_name, day_cur_ershibaxiu=$day_cur_ershibaxiu)"
    }


}

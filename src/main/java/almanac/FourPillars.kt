/*
 * Groups the year, month, day and hour results, each a DouShouZhu that may be null, and gives the
 * group value equality.
 */
package almanac

/**
 * 斗首结果
 */
class FourPillars {
    val year: DouShouZhu ?= null
    val month: DouShouZhu ?= null
    val day: DouShouZhu ?= null
    val hour: DouShouZhu ?= null


    /**
     * Two results are equal only when all four slots match, so a null slot differs from a filled
     * one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FourPillars) return false
        if (year != other.year) return false
        if (month != other.month) return false
        if (day != other.day) return false
        if (hour != other.hour) return false
        return true
    }

    /**
     * Folds the four hashes with 31 in the same order as equals, using 0 for a null slot, so four
     * null slots give 0.
     */
    override fun hashCode(): Int {
        var result = year?.hashCode()?:0
        result = 31*result + (month?.hashCode()?:0)
        result = 31*result + (day?.hashCode()?:0)
        result = 31*result + (hour?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "DouShouFenxi(year=$year, month=$month, day=$day, hour=$hour)"
    }
}

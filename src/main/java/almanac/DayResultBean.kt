/*
 * Holds four nullable strings for one day result entry, two of them publicly settable, with
 * equality, hashing and a string form that all cover all four.
 */
package almanac

class DayResultBean {
    private var result: String? = null
    var shan: String? = null
    private var xiang: String? = null

    var jian: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayResultBean) return false

        if (result != other.result) return false
        if (shan != other.shan) return false
        if (xiang != other.xiang) return false
        if (jian != other.jian) return false

        return true
    }

    override fun hashCode(): Int {
        // The accumulator is named result1 because a local named result would shadow the field
        // result that this line reads.
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + (shan?.hashCode() ?: 0)
        result1 = 31 * result1 + (xiang?.hashCode() ?: 0)
        result1 = 31 * result1 + (jian?.hashCode() ?: 0)
        return result1
    }

    override fun toString():String {
        return "DayResultBean(result=$result, shan=$shan, xiang=$xiang, jian=$jian)"
    }


}

/*
 * Groups five nullable lists of DayResultBean, three publicly settable and two private, and gives
 * the group value equality over all five lists.
 */
package almanac

class DayResult {
    private var buli: List<DayResultBean>? = null
    var xiaoli: List<DayResultBean>? = null
    var quanyong: List<DayResultBean>? = null
    var dali: List<DayResultBean>? = null
    private var buli_rijia: List<DayResultBean>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayResult) return false

        // Kotlin's != on nullable lists is null-safe: two null fields count as equal, while a null
        // field against an empty list counts as unequal.
        if (buli != other.buli) return false
        if (xiaoli != other.xiaoli) return false
        if (quanyong != other.quanyong) return false
        if (dali != other.dali) return false
        if (buli_rijia != other.buli_rijia) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list contributes 0, so a result whose lists are all null hashes to 0.
        var result = buli?.hashCode() ?: 0
        result = 31 * result + (xiaoli?.hashCode() ?: 0)
        result = 31 * result + (quanyong?.hashCode() ?: 0)
        result = 31 * result + (dali?.hashCode() ?: 0)
        result = 31 * result + (buli_rijia?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DayResult(buli=$buli, xiaoli=$xiaoli, quanyong=$quanyong, dali=$dali, buli_rijia=$buli_rijia)"
    }


}

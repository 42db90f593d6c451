/*
 * Holds one entry of an id, name, nayin, mbjg, a list named jishi and jishi_mark, with four string
 * getters. id and jishi have no getter and appear only in toString, equals and hashCode. All
 * fields start null.
 */
package almanac

class ShiErNaJin {
    fun getName(): String? = name
    fun getNayin(): String? = nayin
    fun getMbjg(): String? = mbjg
    fun getJishiMark(): String? = jishi_mark

    private var id: String? = null

    private var name: String? = null

    private var nayin: String? = null

    private var mbjg: String? = null

    /**
     * Compared by list equality, so the same strings in a different order make two entries
     * unequal.
     */
    private var jishi: List<String>? = null

    private var jishi_mark: String? = null

    override fun toString(): String {
        return "ShiErNaJin(id=$id, name=$name, nayin=$nayin, mbjg=$mbjg, jishi=$jishi, jishi_mark=$jishi_mark)"
    }

    /**
     * Hashes id first, then each field with 31, and uses 0 for null. An entry with every field
     * null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nayin?.hashCode() ?: 0)
        result = 31 * result + (mbjg?.hashCode() ?: 0)
        result = 31 * result + (jishi?.hashCode() ?: 0)
        result = 31 * result + (jishi_mark?.hashCode() ?: 0)
        return result
    }

    /**
     * Two entries are equal only when all six fields match, including id and jishi, which callers
     * cannot read through a getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShiErNaJin) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (nayin != other.nayin) return false
        if (mbjg != other.mbjg) return false
        if (jishi != other.jishi) return false
        if (jishi_mark != other.jishi_mark) return false
        return true
    }
}

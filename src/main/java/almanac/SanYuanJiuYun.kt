/*
 * Holds two nullable strings as one value for comparison, hashing and printing; it has no
 * accessors, so its values can be read only through toString.
 */
package almanac

class SanYuanJiuYun {
    private var sanyuan: String? = null

    private var jiuyun: String? = null

    override fun toString(): String {
        return "SanYuanJiuYun(sanyuan=$sanyuan, jiuyun=$jiuyun)"
    }

    /**
     * A null field adds 0, so an instance with both fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = sanyuan?.hashCode() ?: 0
        result = 31 * result + (jiuyun?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SanYuanJiuYun) return false
        if (sanyuan != other.sanyuan) return false
        if (jiuyun != other.jiuyun) return false
        return true
    }
}

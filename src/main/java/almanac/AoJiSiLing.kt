/*
 * Holds four string values and compares, hashes and prints them as one value. The class is
 * internal to the module and has no accessors, so its values can be read only through toString.
 */
package almanac

internal class AoJiSiLing {
    private val stem: String = ""

    private val element: String = ""

    private val label: String = ""

    private val heavenQi: String = ""

    override fun toString(): String {
        val result = StringBuilder()
        result.append("AoJiSiLing(stem=")
        result.append(stem)
        result.append(", element=")
        result.append(element)
        result.append(", label=")
        result.append(label)
        result.append(", heavenQi=")
        result.append(heavenQi)
        result.append(")")
        return result.toString()
    }

    /**
     * Folds each field in with a factor of 31 in declaration order. For all four fields empty,
     * each String hashCode is 0, so the result is 0. Reordering these lines changes hashes for
     * non-empty values.
     */
    override fun hashCode(): Int {
        var result = stem.hashCode()
        result = result * 31 + element.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + heavenQi.hashCode()
        return result
    }

    /**
     * Checks equality field by field and stops at the first mismatch; both sides must be
     * AoJiSiLing, so a subclass or other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AoJiSiLing) return false
        if (stem != other.stem) return false
        if (element != other.element) return false
        if (label != other.label) return false
        if (heavenQi != other.heavenQi) return false
        return true
    }
}

/*
 * Holds a titled list of AoJiRow entries and bases equality, hashing and text output on both
 * values. Neither field has a constructor parameter or setter here, so an instance keeps the empty
 * title and empty list it was created with.
 */
package almanac

class AoJiSection {
    fun getTitle(): String = title
    fun getRows(): List<AoJiRow> = rows
    private val title: String = ""

    private val rows: List<AoJiRow> = emptyList()

    override fun toString(): String {
        return "AoJiSection(title=$title, rows=$rows)"
    }

    /**
     * Combines the title hash with the list hash, so two sections with equal titles and
     * element-by-element equal rows in the same order hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + rows.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AoJiSection) return false
        if (title != other.title) return false
        if (rows != other.rows) return false
        return true
    }
}

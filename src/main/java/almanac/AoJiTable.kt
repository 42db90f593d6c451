/*
 * Holds table data: column headers, rows and a total given as label, text, year count and level.
 * Four getters expose columns, rows and the total label and text. totalYears and totalLevel are
 * reachable only through toString, equals and hashCode.
 */
package almanac

class AoJiTable {
    fun getColumns(): List<String> = columns
    fun getRows(): List<AoJiTableRow> = rows
    fun getTotalLabel(): String = totalLabel
    fun getTotalText(): String = totalText
    private val columns: List<String> = emptyList()

    /**
     * rows starts as the very same list object as columns. Generic types are erased at runtime, so
     * this cast checks only that the object is a List and does not inspect the elements.
     */
    private val rows: List<AoJiTableRow> = columns as List<AoJiTableRow>

    private val totalLabel: String = ""

    private val totalText: String = ""

    private val totalYears: Int = 0

    private val totalLevel: String = ""

    override fun toString(): String {
        val result = StringBuilder()
        result.append("AoJiTable(columns=")
        result.append(columns)
        result.append(", rows=")
        result.append(rows)
        result.append(", totalLabel=")
        result.append(totalLabel)
        result.append(", totalText=")
        result.append(totalText)
        result.append(", totalYears=")
        result.append(totalYears)
        result.append(", totalLevel=")
        result.append(totalLevel)
        result.append(")")
        return result.toString()
    }

    /**
     * totalYears is added as its raw Int value rather than through hashCode, which gives the same
     * number for an Int. Arithmetic wraps silently on overflow, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = columns.hashCode()
        result = result * 31 + rows.hashCode()
        result = result * 31 + totalLabel.hashCode()
        result = result * 31 + totalText.hashCode()
        result = result * 31 + totalYears
        result = result * 31 + totalLevel.hashCode()
        return result
    }

    /**
     * All six fields must match. rows is compared even though it starts as the same object as
     * columns.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AoJiTable) return false
        if (columns != other.columns) return false
        if (rows != other.rows) return false
        if (totalLabel != other.totalLabel) return false
        if (totalText != other.totalText) return false
        if (totalYears != other.totalYears) return false
        if (totalLevel != other.totalLevel) return false
        return true
    }
}

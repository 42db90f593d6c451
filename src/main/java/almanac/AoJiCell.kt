/*
 * Plain value cell of three strings, each defaulting to empty.
 */
package almanac

data class AoJiCell(
    val text: String = "",
    val label: String = "",
    val level: String = ""
)

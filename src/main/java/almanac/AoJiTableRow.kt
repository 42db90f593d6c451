/*
 * Holds one table row, a pillar name and its cells, with label also returning the pillar.
 */
package almanac

data class AoJiTableRow(
    val pillar: String = "",
    val cells: List<AoJiCell> = emptyList()
) {
    val label: String get() = pillar
}

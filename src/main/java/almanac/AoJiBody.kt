/*
 * Groups header rows, a table, sections and a judgement; every field defaults to an empty string,
 * empty list or null.
 */
package almanac

data class AoJiBody(
    val shan: String = "",
    val dingju: ChartState? = null,
    val header: List<AoJiRow> = emptyList(),
    val table: AoJiTable? = null,
    val sections: List<AoJiSection> = emptyList(),
    val judgement: AoJiJudgement? = null,
    val externalDisclaimer: String = ""
)

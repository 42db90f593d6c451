/*
 * Holds title, shan, status, sections and two strings, each defaulting to empty.
 */
package almanac

data class ZhengTiBody(
    val title: String = "",
    val shan: String = "",
    val status: String = "",
    val sections: List<ZhengTiSection> = emptyList(),
    val ruleSetVersion: String = "",
    val externalDisclaimer: String = ""
)

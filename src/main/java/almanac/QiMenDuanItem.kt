/*
 * Name and text pair, both defaulting to empty strings.
 */
package almanac

data class QiMenDuanItem(
    val name: String = "",
    val text: String = ""
)

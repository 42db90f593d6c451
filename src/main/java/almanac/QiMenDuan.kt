/*
 * Pairs gong and fangwei strings with a list of QiMenDuanItem entries.
 */
package almanac

data class QiMenDuan(
    val gong: String = "",
    val fangwei: String = "",
    val items: List<QiMenDuanItem> = emptyList()
)

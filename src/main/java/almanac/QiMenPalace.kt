/*
 * Describes one palace as strings plus boolean flags; by default every string is empty and every
 * flag is false.
 */
package almanac

data class QiMenPalace(
    val gong: String = "",
    val fangwei: String = "",
    val shen: String = "",
    val men: String = "",
    val xing: String = "",
    val tianGan: String = "",
    val diGan: String = "",
    val isZhiFu: Boolean = false,
    val isZhiShi: Boolean = false,
    val isKong: Boolean = false,
    val isMa: Boolean = false,
    val isZuoShan: Boolean = false,
    val isCenter: Boolean = false,
    val centerFu: String = "",
    val centerShi: String = "",
    val centerJu: String = ""
)

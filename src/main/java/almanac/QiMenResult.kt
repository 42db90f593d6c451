/*
 * Wraps a result: code 0, success false and an empty message by default, plus sizhu, palaces and
 * duanyu.
 */
package almanac

data class QiMenResult(
    val code: Int = 0,
    val success: Boolean = false,
    val message: String = "",
    val qijufa: String = "",
    val ju: String = "",
    val sizhu: QiMenSiZhu? = null,
    val palaces: List<QiMenPalace> = emptyList(),
    val duanyu: List<QiMenDuan> = emptyList()
)

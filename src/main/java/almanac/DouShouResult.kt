/*
 * Carries one 斗首 query reply: code, success flag, message, optional ganzhi sets, FourPillars
 * analysis and text fields.
 */
package almanac

// 斗首查询的返回结果
data class DouShouResult(
    val code: Int = 0,
    val success: Boolean = false,
    val message: String = "",
    val time_ganzhi: DouShouGanZhi? = null,
    val zhushi_ganzhi: DouShouGanZhi? = null,
    val doushouwuxing: String = "",
    val fenxi: FourPillars? = null,
    val zhonghefenxi: String = "",
    val fanyuanchen: String = ""
) {
    /**
     * Only time_ganzhi gets a camelCase alias; zhushi_ganzhi does not.
     */
    val timeGanzhi: DouShouGanZhi? get() = time_ganzhi
}

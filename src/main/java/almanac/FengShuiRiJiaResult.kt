/*
 * Holds one reply whose fields are all nullable vars, null until set.
 */
package almanac

data class FengShuiRiJiaResult(
    var code: Int? = null,
    var success: Boolean? = null,
    var message: String? = null,
    var error: String? = null,
    var total: String? = null,
    var ganzhi: GanZhi? = null,
    var day_result: DayResult? = null
)

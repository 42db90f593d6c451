/*
 * Holds a yixi response: status fields, the ganzhi, one YiXiRes per pillar plus zonghe, and
 * xiongxing lists keyed by string.
 */
package almanac

data class YixiResult(
    var code: Int? = null,
    var success: Boolean? = null,
    var message: String? = null,
    var error: String? = null,
    var total: String? = null,
    var shan: String? = null,
    var ganzhi: GanZhi? = null,
    var year_res: YiXiRes? = null,
    var month_res: YiXiRes? = null,
    var day_res: YiXiRes? = null,
    var hour_res: YiXiRes? = null,
    var zonghe_res: YiXiRes? = null,
    var duiliao: MutableList<String>? = null,
    var xiongxing: MutableMap<String, MutableList<XiongXingBean>>? = null,
) {
    /**
     * These camel-case views read the snake_case fields on each access, so later assignments show
     * through.
     */
    val yearRes: YiXiRes? get() = year_res
    val monthRes: YiXiRes? get() = month_res
    val dayRes: YiXiRes? get() = day_res
    val hourRes: YiXiRes? get() = hour_res
    val zongheRes: YiXiRes? get() = zonghe_res
}

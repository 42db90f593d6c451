/*
 * Mutable record of nullable status strings, text, a JieQi and a GanZhi, all defaulting to null.
 */
package almanac

data class TuWangYongShi(
    var status: String? = null,
    var str: String? = null,
    var jieqi: JieQi? = null,
    var jieqi_ganzhi: GanZhi? = null,
    var statu: String? = null
)

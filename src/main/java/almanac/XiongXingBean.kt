/*
 * Mutable holder of normal, vip and vvip texts plus a label, all nullable.
 */
package almanac

data class XiongXingBean(
    var normal: String? = null,
    var vip: String? = null,
    var vvip: String? = null,
    var label: String? = null
)

/*
 * Mutable record of nullable string fields, all defaulting to null, so it can be built empty and
 * filled in later.
 */
package almanac

data class YiXiJiXing(
    var id: String? = null,
    var sslb: String? = null,
    var ssmc: String? = null,
    var sxcs: String? = null,
    var sxcs_child: String? = null,
    var mbcs: String? = null,
    var mbcs_child: String? = null,
    var dlsx_kaishan_sort: String? = null,
    var dlsx_kaishan_res: String? = null,
    var mbjx: String? = null,
    var mbjg: String? = null,
    var vip: String? = null,
    var vvip: String? = null,
    var normal: String? = null
)

/**
 * The same class under another name, with no conversion.
 */
typealias YiXiJiXingBean = YiXiJiXing

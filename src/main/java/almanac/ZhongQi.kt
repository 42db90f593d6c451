package almanac

/**
 * 中气信息：
 * - id: 中气id
 * - name: 中气名称
 * - year/title/time/timestr: 文案与时间字段
 */
data class ZhongQi(
    var id: String? = null,
    var name: String? = null,
    var year: String? = null,
    var title: String? = null,
    var time: String? = null,
    var timestr: String? = null
)

package almanac

/**
 * 整体查询结果：控制字段、山向、时间干支、persons 与整体内容。
 */
data class ZhengTiResult(
    val code: Int = 0,
    val success: Boolean = false,
    val message: String = "",
    val shan: String = "",
    val xiang: String = "",
    val time_ganzhi: DouShouGanZhi? = null,
    val persons: List<Any> = emptyList(),
    val zhengti: ChartBody? = null
) {
    val body: ChartBody? get() = zhengti
}

package almanac

/**
 * 整体查询：结构化表格行。
 */
data class ZhengTiRow(
    val key: String = "",
    val text: String = "",
    val level: String = "",
    val levelText: String = ""
)

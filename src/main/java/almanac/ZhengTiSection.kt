package almanac

/**
 * 整体查询：分栏标题及其表格行。
 */
data class ZhengTiSection(
    val title: String = "",
    val rows: List<ZhengTiRow> = emptyList()
)

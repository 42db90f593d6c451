package almanac

/**
 * ZhiBai 查询结果：九星明细与山。
 */
data class ZhiBaiResult(
    var jiuxing: JiuXing? = null,
    var shan: Shan? = null
)

package almanac

private val SHAN_XIANG = Regex("(\\S)山(\\S)向")
private val ZUO_XIANG = Regex("坐(\\S)向(\\S)")

/**
 * 坐向统一成 "X山Y向"：取其中第一段 "X山Y向"（去掉 "兼…" 等尾巴），"坐X向Y" 改写成 "X山Y向"；
 * 其余原样去空白返回。
 */
fun normalizeZuoxiang(raw: String): String {
    val s = raw.filterNot { it.isWhitespace() }
    SHAN_XIANG.find(s)?.let { return it.value }
    ZUO_XIANG.find(s)?.let { return "${it.groupValues[1]}山${it.groupValues[2]}向" }
    return s
}

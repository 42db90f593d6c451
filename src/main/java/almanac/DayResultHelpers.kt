/*
 * Builds short texts for a few almanac grid cells from server fields: a two-line work title, one
 * person's benefit line and fixed palace labels.
 */
package almanac

/** 黄历九宫格里几格的文字。 */
object DayResultHelpers {
    private val YI_TITLES = listOf("修造", "动土", "安葬", "入宅")

    /** 宜事里第一件修造类事，竖排成两行（"修\n造"）；没有则空。 */
    @JvmStatic
    fun yiTitle(yi: String?): String {
        // Items match only exactly after splitting on commas, so " 动土" with a leading space is not
        // found.
        val items = yi.orEmpty().split(",")
        // The search follows YI_TITLES order, not the order in yi: "入宅,动土" gives "动\n土".
        return YI_TITLES.firstOrNull { it in items }?.toList()?.joinToString("\n") ?: ""
    }

    /** 乾命 / 坤命日家的利否：有大利为大利，否则有小利为小利；无结果则无行。 */
    @JvmStatic
    fun personLines(result: RiJiaResult?, sex: String): List<String> {
        val day = result?.day_result ?: return emptyList()
        return when {
            !day.dali.isNullOrEmpty() -> listOf("${sex}大利")
            !day.xiaoli.isNullOrEmpty() -> listOf("${sex}小利")
            // When neither 大利 nor 小利 is present, a non-empty quanyong yields a third level, 全用.
            !day.quanyong.isNullOrEmpty() -> listOf("${sex}全用")
            else -> emptyList()
        }
    }

    /** 九星格下面的宫名，依 JiuXing 的 3 × 3 顺序 */
    @JvmStatic
    fun starLabels(): List<String> = listOf("巽", "离", "坤", "震", "中", "兑", "艮", "坎", "乾")
}

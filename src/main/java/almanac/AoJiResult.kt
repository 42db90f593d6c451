package almanac

/** Index/Fenxi/aoji 的结果：金精鳌极盘面在 aoji 里。 */
data class AoJiResult(
    val code: Int = 0,
    val success: Boolean = false,
    val message: String = "",
    val aoji: AoJiBody? = null,
)

/** 一行判词：名目、内容、吉凶等级。 */
data class AoJiRow(
    val key: String = "",
    val text: String = "",
    val levelText: String = "",
)

/** 定局：所用局与其说明。 */
data class ChartState(
    val ju: String = "",
    val text: String = "",
)

/** 总断：结论与等级。 */
data class AoJiJudgement(
    val text: String = "",
    val levelText: String = "",
)

/** 乾命 / 坤命日家与风水日家同一结构。 */
typealias RiJiaResult = FengShuiRiJiaResult

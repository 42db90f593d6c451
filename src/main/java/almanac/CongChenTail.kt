package almanac

/**
 * 从辰尾，固定以"真禄马贵到方"为标题。
 */
data class CongChenTail(
    val title: String = "真禄马贵到方",
    val source: SurveyState
) {
    constructor(totalKey: SurveyState) : this(source = totalKey)
}

package almanac

/** 从辰尾的名单来源。 */
enum class SurveyState {
    /** 累计步骤里去重后的年神名单 */
    MINGGUI_PLUS_SUIGUI,
    /** 最后一个累计步骤的参加人与年神名单 */
    MINGGUI_PLUS_ZHENLU,
    /** 全部参加人与年神名单 */
    ZHENLU_POOL,
}

package almanac

/**
 * 奇门排盘用的九宫表。宫的 value 是洛书数 "1".."9"；palaceKeys 按盘面九宫格的阅读顺序
 * （巽离坤 / 震中兑 / 艮坎乾）排列。
 */
object OrientationListener {
    /** 接口 qimen 对象里各宫的键，依盘面顺序 */
    @JvmField
    val palaceKeys: List<String> = listOf("xun4", "li9", "kun2", "zhen3", "zhong5", "dui7", "gen8", "kan1", "qian6")

    /** 宫数 → 宫名 */
    @JvmField
    val valueLabels: Map<String, String> = mapOf(
        "1" to "坎一宫", "2" to "坤二宫", "3" to "震三宫", "4" to "巽四宫", "5" to "中五宫",
        "6" to "乾六宫", "7" to "兑七宫", "8" to "艮八宫", "9" to "离九宫",
    )

    /** 卦名与地支 → 所在宫数（地支按后天八卦方位：丑寅艮、辰巳巽、未申坤、戌亥乾） */
    @JvmField
    val guaLabels: Map<String, String> = mapOf(
        "坎" to "1", "坤" to "2", "震" to "3", "巽" to "4", "中" to "5", "乾" to "6", "兑" to "7", "艮" to "8", "离" to "9",
        "子" to "1", "丑" to "8", "寅" to "8", "卯" to "3", "辰" to "4", "巳" to "4",
        "午" to "9", "未" to "2", "申" to "2", "酉" to "7", "戌" to "6", "亥" to "6",
    )

    /** 局数 → 汉字（下标即局数，0 空） */
    @JvmField
    val juNames: List<String> = listOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /** 各宫 fenxi 对象里的分析段，依显示顺序 */
    @JvmField
    val fenxiKeys: List<String> = listOf("geju", "xingmen", "shenggan", "jixiong")

    /** 折叠空白、去掉首尾空白。 */
    @JvmStatic
    fun formatText(text: String?): String = text.orEmpty().trim().replace(Regex("\\s+"), " ")

    /** 一串卦名或地支（如 "戌亥"、"乾,坎"）→ 所在宫数，按首次出现排列、去重。 */
    @JvmStatic
    fun splitToSet(text: String?): Set<String> =
        text.orEmpty().mapNotNullTo(LinkedHashSet()) { guaLabels[it.toString()] }
}

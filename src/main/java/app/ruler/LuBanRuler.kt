/*
 * Maps a measured length onto one of two rulers, the eight-door MEN table or the ten-door DING
 * table, and reports the door, its word and whether it counts as lucky. measure picks the table
 * through doors, sizes one character cell from charSize and that ruler's factor, and counts
 * quarter-cells from the start, wrapping past the last door. getBigDesc and wordDesc then look up
 * text for the door name and word that measure returned, giving an empty string for unknown keys.
 * specs is a public list that nothing here reads.
 */
package app.ruler

import kotlin.math.ceil

object LuBanRuler {
    /**
     * Multiplied by charSize to give the width of one character cell on the MEN ruler, in the same
     * unit as length.
     */
    private const val MEN_CHAR_CUN = 1.8f
    private const val DING_CHAR_CUN = 1.3f

    /**
     * Each door holds exactly four words, because measure indexes them by a position from 0 to 3.
     */
    private val MEN = listOf(
        Door("財", listOf("財德", "寶庫", "六合", "迎福"), true),
        Door("病", listOf("退財", "公事", "牢執", "孤寡"), false),
        Door("離", listOf("長庚", "劫財", "官鬼", "失脫"), false),
        Door("義", listOf("添丁", "益利", "貴子", "大吉"), true),
        Door("官", listOf("順科", "橫財", "進益", "富貴"), true),
        Door("劫", listOf("死別", "退口", "離鄉", "財失"), false),
        Door("害", listOf("災至", "死絕", "病臨", "口舌"), false),
        Door("本", listOf("財至", "登科", "進寶", "興旺"), true)
    )

    /**
     * Ten doors of four words give a 40-quarter cycle, against 32 for MEN.
     */
    private val DING = listOf(
        Door("丁", listOf("福星", "及第", "財旺", "登科"), true),
        Door("害", listOf("口舌", "病臨", "死絕", "災至"), false),
        Door("旺", listOf("天德", "喜事", "進寶", "納福"), true),
        Door("苦", listOf("失脫", "官鬼", "劫財", "無嗣"), false),
        Door("義", listOf("大吉", "財旺", "益利", "天庫"), true),
        Door("官", listOf("富貴", "進寶", "橫財", "順科"), true),
        Door("死", listOf("離鄉", "死別", "退丁", "失財"), false),
        Door("興", listOf("登科", "貴子", "添丁", "興旺"), true),
        Door("失", listOf("孤寡", "牢執", "公事", "退財"), false),
        Door("財", listOf("迎福", "六合", "進寶", "財德"), true)
    )

    val specs = listOf(
        RegionSpec("北方", "北方", 3.2f),
        RegionSpec("客家", "广东客家", 3.5f),
        RegionSpec("潮汕", "广东潮汕", 3.0f),
        RegionSpec("闽南", "福建闽南", 3.0f),
        RegionSpec("温州", "浙江温州", 2.7f)
    )

    /**
     * Keys match every MEN door name. Each ruler needs its own map because 害, 義, 官 and 財 appear on
     * both rulers with different text.
     */
    private val BIG_DESC_MEN = mapOf(
        "財" to "「財」为门光尺八字之一，传统属吉位，取财货丰足之义。",
        "病" to "「病」为门光尺八字之一，传统属慎位，取欠安不宁之义。",
        "離" to "「離」为门光尺八字之一，传统属慎位，取分离疏远之义。",
        "義" to "「義」为门光尺八字之一，传统属吉位，取仗义行善之义。",
        "官" to "「官」为门光尺八字之一，传统属吉位，取功名官禄之义。",
        "劫" to "「劫」为门光尺八字之一，传统属慎位，取耗损之义。",
        "害" to "「害」为门光尺八字之一，传统属慎位，取口舌不谐之义。",
        "本" to "「本」为门光尺八字之一，传统属吉位，取根基稳固之义。"
    )

    private val BIG_DESC_DING = mapOf(
        "丁" to "「丁」为丁兰尺十字之一，传统属吉位，取添丁兴旺之义。",
        "害" to "「害」为丁兰尺十字之一，传统属慎位，取口舌不谐之义。",
        "旺" to "「旺」为丁兰尺十字之一，传统属吉位，取家业兴旺之义。",
        "苦" to "「苦」为丁兰尺十字之一，传统属慎位，取劳碌之义。",
        "義" to "「義」为丁兰尺十字之一，传统属吉位，取义利双全之义。",
        "官" to "「官」为丁兰尺十字之一，传统属吉位，取官禄贵显之义。",
        "死" to "「死」为丁兰尺十字之一，传统属慎位，取衰散之义。",
        "興" to "「興」为丁兰尺十字之一，传统属吉位，取家门兴盛之义。",
        "失" to "「失」为丁兰尺十字之一，传统属慎位，取失脱之义。",
        "財" to "「財」为丁兰尺十字之一，传统属吉位，取财帛丰盈之义。"
    )

    /**
     * Any type other than MEN falls back to DING.
     */
    fun doors(type: DoorType): List<Door> = if (type == DoorType.MEN) MEN else DING

    // Each door spans one character cell split into four words; the length picks a word, wrapping around the ruler.
    fun measure(length: Float, type: DoorType, charSize: Float): Measurement {
        val list = doors(type)
        val cunPerChar = if (type == DoorType.MEN) MEN_CHAR_CUN else DING_CHAR_CUN
        val divisor = charSize * cunPerChar
        val step = divisor / 4f
        val div8 = list.size * 4

        // Counting quarters with ceil and then subtracting one makes the index zero-based, so a
        // length exactly on a boundary stays in the lower quarter. A length of 0 or below is
        // clamped to the first quarter. Example: MEN with charSize 3.0 gives step 1.35, and length
        // 10 gives ceil(7.41) = 8, then 7.
        var totalQuarter = ceil((length / step).toDouble()).toInt()
        if (totalQuarter < 1) totalQuarter = 1
        totalQuarter -= 1

        // Wraps past the end of the ruler: with step 1.35, length 45 gives quarter 33, and 33 % 32
        // = 1.
        var offset = totalQuarter % div8
        if (offset < 0) offset += div8

        // Quarter 7 becomes door 1 (病) word 3 (孤寡); quarter 1 becomes door 0 (財) word 1 (寶庫).
        val index = offset / 4
        val pos = offset % 4

        val door = list[index]
        val word = door.words[pos]
        return Measurement(door.name, word, door.lucky)
    }

    /**
     * Expects a door name from the same ruler's list, as returned in a Measurement.
     */
    fun getBigDesc(type: DoorType, key: String): String =
        if (type == DoorType.MEN) BIG_DESC_MEN[key] ?: ""
        else BIG_DESC_DING[key] ?: ""

    /**
     * One map serves both rulers, since a word has the same text on either. It covers every word
     * in MEN and DING.
     */
    private val WORD_DESC = mapOf(
        "財德" to "取财德兼得之义。",
        "寶庫" to "取财帛丰盈之义。",
        "六合" to "取和合美满之义。",
        "迎福" to "取迎福纳祥之义。",
        "退財" to "传统慎用刻度，取耗损之义。",
        "公事" to "传统慎用刻度，取涉公之义。",
        "牢執" to "传统慎用刻度，取拘束之义。",
        "孤寡" to "传统慎用刻度，取孤处之义。",
        "長庚" to "传统慎用刻度，取守成之义。",
        "劫財" to "传统慎用刻度，取耗损之义。",
        "官鬼" to "传统慎用刻度，取官非之义。",
        "失脫" to "传统慎用刻度，取失落之义。",
        "添丁" to "取添丁兴旺之义。",
        "益利" to "取利益增进之义。",
        "貴子" to "取贵子显达之义。",
        "大吉" to "取诸事吉利之义。",
        "順科" to "取应试顺遂之义。",
        "橫財" to "取意外得财之义。",
        "進益" to "取财气进增之义。",
        "富貴" to "取富贵荣显之义。",
        "死別" to "传统慎用刻度，取离散之义。",
        "退口" to "传统慎用刻度，取家口减损之义。",
        "離鄉" to "传统慎用刻度，取离乡之义。",
        "財失" to "传统慎用刻度，取耗损之义。",
        "災至" to "传统慎用刻度，取不宁之义。",
        "死絕" to "传统慎用刻度，取衰败之义。",
        "病臨" to "传统慎用刻度，取欠安之义。",
        "口舌" to "传统慎用刻度，取口角之义。",
        "財至" to "取财帛进门之义。",
        "登科" to "取科考得中之义。",
        "進寶" to "取招纳财货之义。",
        "興旺" to "取家业兴盛之义。",
        "福星" to "取福泽临门之义。",
        "及第" to "取科考及第之义。",
        "財旺" to "取财运旺盛之义。",
        "天德" to "取天德庇佑之义。",
        "喜事" to "取婚庆喜庆之义。",
        "納福" to "取广纳福分之义。",
        "無嗣" to "传统慎用刻度，取乏继之义。",
        "天庫" to "取财库丰厚之义。",
        "退丁" to "传统慎用刻度，取人丁减损之义。",
        "失財" to "传统慎用刻度，取耗损之义。"
    )

    fun wordDesc(word: String): String = WORD_DESC[word] ?: ""
}

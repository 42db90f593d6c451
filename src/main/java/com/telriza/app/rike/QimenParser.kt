package com.telriza.app.rike

import almanac.OrientationListener
import almanac.QiMenDuanItem
import almanac.QiMenSiZhu
import org.json.JSONArray
import org.json.JSONObject

object QimenParser {
    private const val BASE_DIR = "Index/Com/"
    private const val CITY = "北京"
    const val JU_CHAIBU = "拆补"
    const val JU_YINYANG = "阴阳"
    const val JU_ZHIRUN = "置闰"
    private const val PROVINCE = "北京"

    /* #局法 起局法 */
    private val JU_FA: List<String> = listOf(JU_CHAIBU, JU_ZHIRUN, JU_YINYANG)

    /**
     * #解析分析条目
     * @param dataList 分析数据数组
     * @param list 结果列表
     */
    fun parseEntries(dataList: JSONArray?, list: ArrayList<QiMenDuanItem>) {
        // A null array adds nothing and leaves the list as it was.
        if (dataList == null) return
        var i = 0
        val len = dataList.length()
        while (i < len) {
            val text = dataList.optString(i).trim()
            i++
            // 跳过空行及以冒号结尾的行
            if (text.isEmpty() || text.endsWith("：") || text.endsWith(":")) continue
            val index = text.indexOf('：')
            // Splits only on the full-width colon, and only when the label is non-empty.
            // Trailing-colon lines were already skipped, so the text is never empty. "吉凶：大吉" gives
            // label "吉凶", text "大吉".
            if (index in 1 until text.length - 1) {
                list.add(
                    QiMenDuanItem(
                        name = text.substring(0, index),
                        text = text.substring(index + 1)
                    )
                )
            } else list.add(QiMenDuanItem(name = "", text = text))
        }
    }

    /**
     * #取局法
     */
    fun getJuFa(): List<String> =
        JU_FA

    /**
     * #数组拼接文本
     * @param dataList 数据数组
     * @return 拼接后的字符串
     */
    fun joinArray(dataList: JSONArray?): String {
        if (dataList == null) return ""
        val sb = StringBuilder()
        var i = 0
        val len = dataList.length()
        while (i < len) {
            // No separator is added, so ["甲","乙"] becomes "甲乙".
            sb.append(dataList.optString(i))
            i++
        }
        return sb.toString()
    }

    /**
     * #取局数
     * @param dataList 节及局数据数组
     * @return 节及局
     */
    fun parsePair(dataList: JSONArray?): Pair<String, Int> =
        if (dataList != null && dataList.length() >= 2)
            /**
             * Fewer than two elements yields ("", 0). A non-numeric second element also gives 0.
             */
            dataList.optString(0) to dataList.optInt(1)
        else "" to 0

    /**
     * #解析空亡宫
     * @param json 排盘数据
     * @param key 排列数组键名
     * @param fallback 备用键名
     * @return 空亡所在的宫位值
     */
    fun collectGua(json: JSONObject, key: String, fallback: String): LinkedHashSet<String> {
        val result = LinkedHashSet<String>()
        val guaList = json.optJSONArray(key)
        if (guaList != null) {
            var i = 0
            val count = guaList.length()
            while (i < count) {
                // Codes missing from guaLabels are dropped. The set keeps first-seen order and
                // ignores duplicates.
                OrientationListener.guaLabels[guaList.optString(i)]?.let { result.add(it) }
                i++
            }
        }
        // The fallback string is read only when the array is absent or none of its codes mapped.
        if (result.isEmpty()) result.addAll(OrientationListener.splitToSet(json.optString(fallback)))
        return result
    }

    /**
     * #排盘基础数据
     * @param time 起局时间
     * @param sizhu 四柱
     * @param monthZhi 月支
     * @param hourGanZhi 时干支
     * @param chaibu 拆补节及局
     * @param zhirun 置闰节及局
     * @param futou 阴阳节及局
     * @param shikongGong 时空亡宫
     * @param rikongGong 日空亡宫
     * @param maGong 马星所在宫位的值
     */
    data class DingJu(
        val time: String,
        val sizhu: QiMenSiZhu,
        val monthZhi: String,
        val hourGanZhi: String,
        private val chaibu: Pair<String, Int>,
        private val zhirun: Pair<String, Int>,
        private val futou: Pair<String, Int>,
        val shikongGong: Set<String>,
        val rikongGong: Set<String>,
        val maGong: String
    ) {
        /**
         * #取指定局法的节及局
         * @param jufa 局法
         * @return 节及局
         */
        fun getPairByJufa(jufa: String): Pair<String, Int> = when (jufa) {
            // Any unrecognised局法 falls through to the 拆补 pair.
            QimenParser.JU_CHAIBU -> chaibu
            QimenParser.JU_ZHIRUN -> zhirun
            QimenParser.JU_YINYANG -> futou
            else -> chaibu
        }
    }
}

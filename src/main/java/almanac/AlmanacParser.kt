/*
 * Folds form key/value entries into one DayArgs. Each matching entry overwrites a local, so the
 * last matching entry in list order wins, and a null list yields all defaults.
 */
package almanac

/** Keys that carry the 方位 value (also applied to 宅向). */
private val FANGWEI_KEYS = Regex("\u65b9\u4f4d|\u95e8\u4f4d|\u4fee\u65b9")

/**
 * Builds a DayArgs record from a list of caseForm entries.
 */
fun buildRecord(caseForm: ArrayList<CaseFormEntry>?): DayArgs {
    var qianming = ""
    var kunming = ""
    var zhaixiang = ""
    var xiuxiang = ""
    var zhuyin = emptyList<String>()
    var xianming = ""
    var fenjin = ""
    var kuizhu = ""
    var shouxing = ""
    var jizhu = emptyList<String>()

    for (pair in caseForm ?: emptyList()) {
        val value = pair.value
        // The first matching branch wins, so a key equal to one of the exact keys above never
        // reaches the regex branches.
        when {
            pair.key == "\u4e7e\u547d" -> qianming = value ?: ""
            pair.key == "\u5764\u547d" -> kunming = value ?: ""
            pair.key == "\u5b85\u5411" -> zhaixiang = value ?: "\u672a\u77e5"
            // jizhu shares this list until a later entry for the last branch's key replaces it.
            pair.key == "\u4e3b\u4e8b" -> {
                zhuyin = value.splitNonEmpty()
                // 祭主 falls back to the 主事 list
                jizhu = zhuyin
            }
            pair.key == "\u4ed9\u547d" -> xianming = value ?: "\u672a\u77e5"
            // Matches the pattern anywhere in the key, and a null value clears both fields.
            FANGWEI_KEYS.containsMatchIn(pair.key) -> {
                xiuxiang = value ?: ""
                zhaixiang = value ?: ""
            }

            ZUOXIANG_KEYS.containsMatchIn(pair.key) -> {
                if (value != null) zhaixiang = value else zhaixiang = ""
            }

            pair.key == "\u5206\u91d1" -> fenjin = value ?: ""
            pair.key == "\u9988\u4e3b" -> kuizhu = value ?: ""
            pair.key == "\u5bff\u661f" -> shouxing = value ?: ""
            pair.key == "\u796d\u4e3b" -> jizhu = value.splitNonEmpty()
        }
    }
    // Arguments are positional, so their order must track the DayArgs constructor.
    return DayArgs(
        qianming,
        kunming,
        zhaixiang,
        xiuxiang,
        xianming,
        fenjin,
        kuizhu,
        shouxing,
        zhuyin,
        jizhu
    )

}

private val ZUOXIANG_KEYS = Regex("\u5750\u5411|\u7891\u5411")

/**
 * Pieces are not trimmed: "a,,b," gives [a, b], while "" and null give an empty list.
 */
fun String?.splitNonEmpty(): List<String> {
    if (this == null) return emptyList()
    return this.split(",").filter { it.isNotEmpty() }


}

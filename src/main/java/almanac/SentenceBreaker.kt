/*
 * Keeps no state; splitSentence returns an Inlined holding the joined text and the offsets of the
 * appended suffix.
 */
package almanac

/**
 * 把等级文字以"，<等级>。"的形式接到正文末尾。
 *
 * 规则：
 * - 等级文字为空：原样返回正文，区间为空（start == end == 正文长度）。
 * - 否则：先从末尾跳过句尾标点（。．.，、,；;、 空白 \n \t），
 *   再接上 "，" + 等级文字 + "。"；区间标出新接上的部分。
 */
object SentenceBreaker {
    /**
     * start and end are character offsets into text, with end exclusive.
     */
    data class Inlined(val text: String, val start: Int, val end: Int) {
        val isNonEmpty: Boolean get() = end > start
    }

    // 句尾可跳过的标点
    private val TAIL_PUNCT = charArrayOf('。', '．', '.', '，', ',', '；', ';', '、', ' ', '\n', '\t')

    fun splitSentence(text: String, levelText: String): Inlined {
        // Example: text "好。" with an empty level returns ("好。", 2, 2).
        if (levelText.isEmpty()) return Inlined(text, text.length, text.length)

        // 剥尾部连续句号标点，遇到非句号字符就停
        var strippedEnd = text.length
        // Example: for "吉。 " the loop strips ' ' then '。', leaving strippedEnd 1; text made only
        // of these characters strips to empty.
        for (i in text.indices.reversed()) {
            if (text[i] in TAIL_PUNCT) strippedEnd = i else break
        }
        val stripped = text.substring(0, strippedEnd)

        val inlined = stripped + "，" + levelText + "。"
        // With level "上", "吉。 " becomes "吉，上。" with start 1 and end 4.
        return Inlined(inlined, start = stripped.length, end = inlined.length)
    }
}

/*
 * Holds almanac day-course strings and derives single characters or short segments from them
 * through computed getters. Several getters read zuoxiangNormalized, which calls normalizeZuoxiang
 * again on every access, so nothing is cached. The character-picking getters fall back to an empty
 * string when their source is empty or too short, rather than throwing.
 */
package almanac

data class DayCourseArgs(
    val qianMing: String = "",
    val kunMing: String = "",
    val zuoxiang: String = "",
    val fangwei: String = "",
    val xianming: String = "",
    val fenjin: String = "",
    val kuizhu: String = "",
    val shouxing: String = "",
    val zhushi: List<String> = emptyList(),
    val jizhu: List<String> = emptyList(),
) {
    // First character of the normalized zuoxiang, or of the raw one, when either has at least four characters.
    val leadingChar: String
        get() = zuoxiangNormalized.takeIf { it.length >= 4 }?.substring(0, 1)
            ?: zuoxiang.takeIf { it.length >= 4 }?.substring(0, 1)
            ?: ""

    // Two characters of fenjin, taken from a different offset when it contains "正".
    val fenjinSegment: String
        get() {
            val source = fenjin.takeIf { it.isNotEmpty() } ?: return ""
            // Ranges are start inclusive and end exclusive. With 正 it takes indices 2 and 3,
            // otherwise 3 and 4.
            val indices = if (source.contains("正")) 2 to 4 else 3 to 5
            // Guards the substring call. For example, a four-character fenjin without 正 gives "".
            return if (source.length >= indices.second) {
                source.substring(indices.first, indices.second)
            } else {
                ""
            }
        }

    val leadingInitial: String
        get() {
            val source = fenjin.takeIf { it.isNotEmpty() } ?: return ""
            return when {
                // With 正 the letter comes from normalized zuoxiang, not from fenjin. Otherwise it
                // is fenjin's second character, or "" when fenjin has only one.
                source.contains("正") -> zuoxiangNormalized.takeIf { it.isNotEmpty() }?.substring(0, 1).orEmpty()
                else -> source.getOrNull(1)?.toString().orEmpty()
            }
        }

    /**
     * Uses fangwei's first character only when normalized zuoxiang is empty.
     */
    val initial: String
        get() = zuoxiangNormalized.takeIf { it.isNotEmpty() }?.substring(0, 1)
            ?: fangwei.takeIf { it.isNotEmpty() }?.substring(0, 1)
            ?: ""

    /**
     * Uses the same four-character threshold as leadingChar, but takes the third character and
     * never falls back to raw zuoxiang.
     */
    val thirdChar: String
        get() = zuoxiangNormalized.takeIf { it.length >= 4 }?.substring(2, 3).orEmpty()

    /** 坐山：同 [initial]，黄历按它起课。 */
    val shan: String
        get() = initial

    val zuoxiangNormalized: String
        get() = normalizeZuoxiang(zuoxiang)
}

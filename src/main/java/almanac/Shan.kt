/*
 * A data class with twenty-five nullable string properties, each named by a single character, all
 * defaulting to null. The compiler generates equals, hashCode, toString and copy from every
 * constructor property in declaration order. Because the properties are private, outside code has
 * no direct getters for them.
 */
package almanac

data class Shan(
    private var 中: String? = null,
    private var 戌: String? = null,
    private var 乾: String? = null,
    private var 亥: String? = null,
    private var 庚: String? = null,
    private var 酉: String? = null,
    private var 辛: String? = null,
    private var 丑: String? = null,
    private var 艮: String? = null,
    private var 寅: String? = null,
    private var 丙: String? = null,
    private var 午: String? = null,
    private var 丁: String? = null,
    private var 壬: String? = null,
    private var 子: String? = null,
    private var 癸: String? = null,
    private var 未: String? = null,
    private var 坤: String? = null,
    private var 申: String? = null,
    private var 甲: String? = null,
    private var 卯: String? = null,
    private var 乙: String? = null,
    private var 辰: String? = null,
    private var 巽: String? = null,
    private var 巳: String? = null
)

/*
 * Eight stem and branch fields for the four pillars plus two void fields, all empty strings by
 * default.
 */
package almanac

/** 奇门起局时刻的四柱干支与日、时空亡。 */
data class QiMenSiZhu(
    val yearGan: String = "",
    val yearZhi: String = "",
    val monthGan: String = "",
    val monthZhi: String = "",
    val dayGan: String = "",
    val dayZhi: String = "",
    val hourGan: String = "",
    val hourZhi: String = "",
    val dayKong: String = "",
    val hourKong: String = "",
) {
    /**
     * The XunKong names read the same values as dayKong and hourKong.
     */
    val dayXunKong: String get() = dayKong
    val hourXunKong: String get() = hourKong
}

/*
 * Holds one 斗首 explanation entry as strings defaulting to empty. It exposes them again through
 * alias getters that read the constructor fields directly, so the 斗首 table can use its own names.
 */
package almanac

/// 斗首讲解部分
data class DouShouZhu(
    val doushou: String = "",
    val huaqi_wuxing: String = "",
    val fanhua_wuxing: String = "",
    val huaqi_changsheng: String = "",
    val fanhua_changsheng: String = "",
    val wei: String = "",
    val wangxiang: String = "",
    val dangling: String = "",
    val text: String = "",
    val xiangchong: String = "",
    val xianghai: String = "",
    val sanxing: String = "",
    val wuxing_jixiong: String = "",
    val xingchong_jixiong: String = ""
) {
    // The 斗首 table reads a pillar under these names.
    val wuyao: String get() = doushou
    val huaqiWuxing: String get() = huaqi_wuxing
    val fanhuaWuxing: String get() = fanhua_wuxing
    val huaqiChangsheng: String get() = huaqi_changsheng
    val fanhuaChangsheng: String get() = fanhua_changsheng
    val weiqi: String get() = wei
    /**
     * lin reads huaqi_changsheng, the same field as huaqiChangsheng, not fanhua_changsheng.
     */
    val lin: String get() = huaqi_changsheng
    val jixiong: String get() = wuxing_jixiong
    val xing: String get() = sanxing
    val chong: String get() = xiangchong
    val chuan: String get() = xianghai
    /**
     * suffix reads xingchong_jixiong, while jixiong reads wuxing_jixiong.
     */
    val suffix: String get() = xingchong_jixiong
}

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
)

package almanac

/**
 * Nine nullable string slots named with Chinese identifiers; any of them may be missing.
 */
data class JiuXing(val 中五:String?,
                   val 六乾:String?,
                   val 七兑:String?,
                   val 八艮:String?,
                   val 九离:String?,
                   val 一坎:String?,
                   val 二坤:String?,
                   val 三震:String?,
                   val 四巽:String?) {
    // Read as a 3 × 3 grid, south at the top: 巽 离 坤 / 震 中 兑 / 艮 坎 乾.
    val topLeft: String? get() = 四巽
    val top: String? get() = 九离
    val topRight: String? get() = 二坤
    val left: String? get() = 三震
    val center: String? get() = 中五
    val right: String? get() = 七兑
    val bottomLeft: String? get() = 八艮
    val bottom: String? get() = 一坎
    val bottomRight: String? get() = 六乾
}

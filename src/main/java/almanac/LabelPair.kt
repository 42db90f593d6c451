/*
 * Data-class equality over text and remark lets GeometryUtil.describeList drop duplicate pairs.
 */
package almanac

/** 一行：名称（normal）和附注（vip）。 */
data class LabelPair(val text: String, val remark: String = "") {
    val normal: String get() = text
    val vip: String get() = remark
}

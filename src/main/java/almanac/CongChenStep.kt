package almanac

/**
 * 从辰流程中的一个步骤：
 * - shot：机位
 * - url 与 params：本步的地址与参数
 * - emit：本步产出的 FortuneItem
 * - accumulate：是否累计
 * - extraJiBi：额外附加的吉凶短语，可为空
 */
data class CongChenStep(
    val shot: Shot,
    val url: String,
    val params: Map<String, String>,
    val emit: FortuneItem,
    val accumulate: Boolean = false,
    val extraJiBi: String? = null
) {
    val isAccumulate: Boolean get() = accumulate
    val extraInfo: String? get() = extraJiBi

    companion object {
        fun withAccumulate(step: CongChenStep): CongChenStep = step.copy(accumulate = true)
    }
}

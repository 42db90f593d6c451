package com.telriza.app.ui2

/** 占算结果的类型化承载。 */
internal sealed class DivinationResult {
    /** 断语文本。 */
    data class Verdict(val text: String) : DivinationResult()
    /** 标签 + 展开项。 */
    data class Labeled(val label: String, val items: List<String>) : DivinationResult()
    /** 标题 + 取值。 */
    data class Pair2(val title: String, val value: String) : DivinationResult()
    /** 卦象与对应取值。 */
    data class JiuXing(val gua: List<String>, val value: ArrayList<String>) : DivinationResult()
}

package com.telriza.app.liqi

/**
 * 外局表单的一栏输入。
 *
 * @param name           UI 显示名
 * @param sitMountainIdx 坐山索引;null = 未填
 * @param fenjinIdx      分金索引;null = 未填
 * @param lailongChar    来龙单字:可空
 * @param laishuiChars   来水单字列表:可空
 * @param qushuiChar     去水单字:可空
 * @param peakChars      峰向单字列表
 */
data class OutdoorForm(
    val name: String,
    val sitMountainIdx: Int? = null,
    val fenjinIdx: Int? = null,
    val lailongChar: String? = null,
    val laishuiChars: List<String>? = null,
    val qushuiChar: String? = null,
    val peakChars: List<String> = emptyList(),
    /**
     * 手动度数。null 表示未用手动;非 null 时 toOutdoorDegree 直接返回此值。
     */
    val manualDeg: Double? = null,
)

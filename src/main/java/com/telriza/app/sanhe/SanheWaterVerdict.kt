package com.telriza.app.sanhe

/**
 * 三合的『来水/去水』诊断结果（纯文本）。
 */
data class SanheWaterVerdict(
    /** 来水气质诊断。 */
    val quality: String = "",
    /** 综合建议短文。 */
    val advice: String = "",
)

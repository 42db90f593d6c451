package com.telriza.app.liqi

import com.telriza.app.sanhe.AnalyzeOutcome
import com.telriza.app.tianxing.FuxingshanOutcome
import com.telriza.app.tianxing.NajiaOutcome
import com.telriza.app.tianxing.XiaoshaOutcome
import com.telriza.app.xuankong.XuankongResult2

/** 一次坐向的外业结果 (三合/纳甲/玄空/三亮 各项可为 null)。 */
data class OutdoorResult(
    val sitDeg: Double,
    val paramLine: String,
    val waters: List<Triple<String, Boolean, Double>>,
    val wsDeg: Double?,
    val dragonDeg: Double?,
    val sanhe: AnalyzeOutcome?,
    val najia: NajiaOutcome?,
    val xuankong: XuankongResult2?,
    val sanliao: SanliaoOutcome?,
    val xiaoshaLai: XiaoshaOutcome? = null,
    val xiaoshaXiu: XiaoshaOutcome? = null,
    val fuxingsha: FuxingshanOutcome? = null
)

/*
 * Immutable bundle passed around as one value: a label, sitDeg, the paramLine text, the waters
 * triples, optional wmDeg, wsDeg and dragonDeg, and one nullable outcome per analysis from the
 * sanhe, tianxing, xuankong and liqi packages, so any single analysis can be absent without
 * affecting the others.
 */
package com.telriza.app.screens

import com.telriza.app.liqi.SanliaoOutcome
import com.telriza.app.sanhe.AnalyzeOutcome
import com.telriza.app.tianxing.FuxingshanOutcome
import com.telriza.app.tianxing.NajiaOutcome
import com.telriza.app.tianxing.XiaoshaOutcome
import com.telriza.app.xuankong.XuankongResult2

data class XiangAnalysis(
    val label: String,
    val sitDeg: Double,
    val paramLine: String,
    val waters: List<Triple<String, Boolean, Double>>,
    val wmDeg: Double?,
    val wsDeg: Double?,
    val dragonDeg: Double?,
    val sanhe: AnalyzeOutcome?,
    val najia: NajiaOutcome?,
    val xiaoshaXiu: XiaoshaOutcome?,
    val xiaoshaLai: XiaoshaOutcome?,
    val fuxingsha: FuxingshanOutcome?,
    val xuankong: XuankongResult2?,
    val sanliao: SanliaoOutcome?,
)

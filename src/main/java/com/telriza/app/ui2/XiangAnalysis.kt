package com.telriza.app.ui2

import com.telriza.app.liqi.FengShuiMethod
import com.telriza.app.sanhe.SanheResult
import com.telriza.app.tianxing.FuxingshaResult
import com.telriza.app.tianxing.MountainState
import com.telriza.app.tianxing.NajiaResult
import com.telriza.app.xuankong.XuankongState

// ============================================================
// 一个向位的完整分析
// ============================================================

internal data class XiangAnalysis(
    val isMain: Boolean,
    val label: String,
    val sitDeg: Double,
    val paramLine: String,
    val waters: List<Triple<String, Boolean, Double>>,
    val wmDeg: Double?,
    val wsDeg: Double?,
    val dragonDeg: Double?,
    val sanhe: SanheResult?,
    val najia: NajiaResult?,
    val xiaoshaXiu: MountainState?,
    val xiaoshaLai: MountainState?,
    val fuxingsha: FuxingshaResult?,
    val xuankong: XuankongState?,
    val sanliao: FengShuiMethod?,
)

/*
 * Runs the outdoor analysis for one query and skips the engine when there is no form or a result
 * already exists. Either way it clears the loading flag before returning. A fresh result is kept
 * both in the given state and in LuopanState.outdoorResult, and the scene name is reported as a
 * liqi_query event.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.AnalysisResult
import com.telriza.app.liqi.AnalysisScope
import com.telriza.app.liqi.LiqiEngine
import com.telriza.app.liqi.OutdoorCase
import com.telriza.app.track.Track

/** 理气查询：结果尚未计算时按场景调用引擎分析，写入结果状态并上报查询埋点。 */
@Suppress("unused")
suspend fun liqiQueryLoader(
    form: OutdoorCase?,
    scene: AnalysisScope,
    engine: LiqiEngine,
    loading: MutableState<Boolean>,
    result: MutableState<AnalysisResult?>,
) {
    if (form == null) {
        loading.value = false
        return
    }
    // A non-null result means this query already ran, so the analysis is not repeated.
    if (result.value != null) {
        loading.value = false
        return
    }
    // Any scene other than the three named ones falls back to shuiAnalysis.
    result.value = when (scene) {
        AnalysisScope.SHUI -> engine.shuiAnalysis(form)
        AnalysisScope.SHAN -> engine.shanAnalysis(form)
        AnalysisScope.LAILONG -> engine.lailongAnalysis(form)
        else -> engine.shuiAnalysis(form)
    }
    LuopanState.outdoorResult = result.value
    Track.track("liqi_query", mapOf("scene" to scene.name))
    loading.value = false
}

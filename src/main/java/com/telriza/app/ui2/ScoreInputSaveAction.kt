/*
 * Serves as the result of a DisposableEffect. Nothing is saved while the form is active. dispose()
 * copies the current value of every state holder into one FormMemory snapshot when the effect
 * leaves composition or restarts.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.AnalysisScope
import com.telriza.app.settings.FormMemory

/**
 * ScoreInputSaveAction —— 释放时把当前表单各状态存入 FormMemory（键为 scene.name）。
 */
class ScoreInputSaveAction(
    private val scene: AnalysisScope,
    private val name: MutableState<String>,
    private val sitIdx: MutableState<Int?>,
    private val fenjin: MutableState<Int?>,
    private val manualDeg: MutableState<Double?>,
    private val lailong: MutableState<String>,
    private val laishuiRows: MutableState<List<FormMemory.WaterRow>>,
    private val qushui: MutableState<String>,
    private val lailongDouble: MutableState<Boolean>,
    private val qushuiDouble: MutableState<Boolean>,
    private val peakSel: MutableState<List<String>>,
    private val peakDouble: MutableState<Boolean>
) : DisposableEffectResult {
    /**
     * Values are read when dispose runs, not at construction, so the snapshot holds the last edits
     * made before disposal.
     */
    override fun dispose() {
        // The key is scene.name, so each AnalysisScope value gets its own entry. Nullable fields
        // such as sitIdx, fenjin or manualDeg are stored as null when they are unset.
        FormMemory.putForm(scene.name, FormMemory.Snap(
            name = name.value,
            sitIdx = sitIdx.value,
            fenjin = fenjin.value,
            manualDeg = manualDeg.value,
            lailong = lailong.value,
            laishuiRows = laishuiRows.value,
            qushui = qushui.value,
            lailongDouble = lailongDouble.value,
            qushuiDouble = qushuiDouble.value,
            peakSel = peakSel.value,
            peakDouble = peakDouble.value
        ))
    }
}

/*
 * Builds a FormSnapshot of the whole form and stores it under the scene's name when Compose
 * disposes the effect that returned this object, so the form's edits are kept after it leaves
 * composition.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.settings.FormCache
import com.telriza.app.settings.FormCache.FormSnapshot
import com.telriza.app.settings.FormCache.WaterRow

// Saves the current form state for the scene when the effect is disposed
private class SaveSettingsAction(
    private val scene: LiqiScene,
    private val name: MutableState<String>,
    private val sitIdx: MutableState<Int?>,
    private val fenjin: MutableState<Int?>,
    private val manualDeg: MutableState<Double?>,
    private val lailong: MutableState<String?>,
    private val laishuiRows: MutableState<MutableList<WaterRow>>,
    private val qushui: MutableState<String?>,
    private val lailongDouble: MutableState<Boolean>,
    private val qushuiDouble: MutableState<Boolean>,
    private val peakSel: MutableState<MutableList<String>>,
    private val peakDouble: MutableState<Boolean>,
) : DisposableEffectResult {
    /**
     * State values are read only at this point, so the snapshot holds what the form showed last,
     * not what it held when the effect started.
     */
    override fun dispose() {
        val s = scene.name
        // The arguments are positional and must stay in the order of FormSnapshot's constructor.
        val a = FormSnapshot(
            name.value,
            sitIdx.value,
            fenjin.value,
            manualDeg.value,
            lailong.value,
            laishuiRows.value,
            qushui.value,
            lailongDouble.value,
            qushuiDouble.value,
            peakSel.value,
            peakDouble.value,
        )
        FormCache.saveForm(s, a)
    }
}

/*
 * Fills the indoor result once: with no form or an existing result it only clears loading,
 * otherwise it runs the engine, stores the result and copies it into LuopanState.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.ChartInfo
import com.telriza.app.liqi.FengShuiData
import com.telriza.app.liqi.LiqiEngine

/**
 * 户型结果加载器
 */
private class IndoorResultLoader(
    private val indoorForm: ChartInfo?,
    private val engine: LiqiEngine,
    private val loading: MutableState<Boolean>,
    private val result: MutableState<FengShuiData?>
) {
    /**
     * Every return sets loading to false; if computeIndoor throws, loading is left as it was.
     */
    suspend fun load() {
        if (indoorForm == null) {
            loading.value = false
            return
        }

        val cached = result.value
        if (cached != null) {
            loading.value = false
            return
        }

        val computed = engine.computeIndoor(indoorForm)
        result.value = computed
        LuopanState.indoorResult = result.value
        loading.value = false
    }
}

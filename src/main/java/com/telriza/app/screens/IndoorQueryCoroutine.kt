/*
 * Runs the indoor analysis once per form and publishes the outcome both to result and to
 * AppState.indoorResult.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.IndoorForm
import com.telriza.app.liqi.IndoorResult
import com.telriza.app.liqi.LiqiEngine

// --- 查询函数 ---
internal suspend fun indoorQueryCoroutine(
    indoorForm: IndoorForm?,
    engine: LiqiEngine,
    loading: MutableState<Boolean>,
    result: MutableState<IndoorResult?>
) {
    if (indoorForm == null) { loading.value = false; return }
    // An existing result is kept instead of analyzing again
    if (result.value != null) { loading.value = false; return }
    result.value = engine.analyzeIndoor(indoorForm)
    AppState.indoorResult = result.value
    // Loading is cleared only after both result stores are written; each early return above also
    // clears it.
    loading.value = false
}

/*
 * Runs the liqi analysis for the chosen scene only when no result is stored yet. It writes the
 * result to both the local state and AppState2, logs a query event, and clears the loading flag.
 * Every exit path sets loading back to false.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.LiqiScene
import com.telriza.app.liqi.OutdoorForm
import com.telriza.app.liqi.OutdoorResult
import com.telriza.app.liqi.RepositoryHub
import com.telriza.app.track.Track

suspend fun LiqiQueryLoader(
    form: OutdoorForm?,
    scene: LiqiScene,
    engine: RepositoryHub,
    loading: MutableState<Boolean>,
    result: MutableState<OutdoorResult?>,
) {
    if (form == null) {
        loading.value = false
        return
    }
    // An existing result short-circuits, so a repeated call repeats neither the analysis nor the
    // tracking event.
    if (result.value != null) {
        loading.value = false
        return
    }
    result.value = when (scene) {
        LiqiScene.SHAN -> engine.analyzeShan(form)
        LiqiScene.LAILONG -> engine.analyzeLailong(form)
        LiqiScene.SHUI -> engine.analyzeShui(form)
        else -> engine.analyzeShui(form)
    }
    AppState2.setOutdoorResult(result.value)
    Track.track("liqi_query", mapOf("scene" to scene.name))
    loading.value = false
}

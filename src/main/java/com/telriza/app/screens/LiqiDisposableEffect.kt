/*
 * Turns a DisposableEffect body into a class that holds the scene and eleven screen states.
 * Compose calls the returned result's dispose when the effect leaves composition or its keys
 * change.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.telriza.app.liqi.LiqiScene

internal class LiqiDisposableEffect(
    val scene: LiqiScene,
    val projectState: MutableState<*>,
    val editState: MutableState<*>,
    val modeState: MutableState<*>,
    val selectedState: MutableState<*>,
    val moveState: MutableState<*>,
    val reloadState: MutableState<*>,
    val tabState: MutableState<*>,
    val measuresState: MutableState<*>,
    val loadingState: MutableState<*>,
    val labelState: MutableState<*>,
    val errorState: MutableState<*>
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Runs when the effect starts; it only builds the result and passes the scene and every state
     * through unchanged.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = LiqiDisposeResult(scene, projectState, editState, modeState, selectedState, moveState, reloadState, tabState, measuresState, loadingState, labelState, errorState)
}

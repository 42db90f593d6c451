/*
 * Applies one of two state updates chosen by t. Branch 0 stores the given name in the screen state
 * and in SurveyState2.axis, then clears the point; any other t sets the name state to 1.0f and the
 * point to Offset.Zero.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class StateUpdateHandler(private val nameState: MutableState<Any?>, private val pointState: MutableState<Any?>, private val t: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) = when (t) {
                0 -> { nameState.value = it as String; SurveyState2.axis = it; pointState.value = null }
                else -> {
                    nameState.value = 1.0f
                    pointState.value = Offset.Zero
                }
        }
}

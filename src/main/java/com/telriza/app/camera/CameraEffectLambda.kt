/*
 * A function object that runs one of four actions, chosen by kind, and the meaning of source and
 * target changes with each action. The actions are: starting a zoom drag, which sets zoom from the
 * touch height; making a speech dispose callback; picking a list item by index; and saving a
 * survey point and then clearing a state.
 */
package com.telriza.app.camera

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telriza.app.dianji.DianjiSpeech
import com.telriza.app.dianji.SpeechDisposeCallback
import com.telriza.app.ui2.CoordPoint
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.saveSurvey

// kind 0: zoom drag start, 1: speech dispose effect, 2: list item pick, otherwise: survey save
@Suppress("UNCHECKED_CAST")
class CameraEffectLambda : (Any?) -> Any? {
    private val kind: Int
    private val target: Any?
    private val source: Any?

    constructor(onItem: Function1<*, *>, items: List<*>) {
        kind = 2
        target = onItem
        source = items
    }

    constructor(source: Any?, kind: Int, target: Any?) {
        this.kind = kind
        this.source = source
        this.target = target
    }

    override fun invoke(input: Any?): Any? = when (kind) {
        // Example: a touch at y=300 on a bar 400 tall gives 0.25 before ZoomScale.fromFraction,
        // and touches outside the bar are clamped to 0 or 1.
        0 -> {
            // Top of the bar is full zoom, bottom is none
            val fraction = (1.0f - (input as Offset).y / (source as PointerInputScope).size.height)
                .coerceIn(0.0f, 1.0f)
            (target as (Float) -> Unit)(ZoomScale.fromFraction(fraction))
            Unit
        }
        // This returns the callback object without running it.
        1 -> SpeechDisposeCallback(source as DianjiSpeech, target as Context)
        // The index must lie inside the list, or the lookup throws.
        2 -> {
            (target as (Any?) -> Any?)((source as List<*>)[input as Int])
            Unit
        }
        else -> {
            // The survey is saved first, and the target state is cleared only after that.
            saveSurvey(source as NavigationActions, input as CoordPoint)
            (target as MutableState<Any?>).value = null
            Unit
        }
    }
}

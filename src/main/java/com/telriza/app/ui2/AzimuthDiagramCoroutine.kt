/*
 * Sets up pointer handling for the azimuth diagram by passing the PointerInputScope and four
 * handler objects to a0.E_2.e. All four handlers receive the same mode state, which is what they
 * share. The drag handler also receives the offsets, facing and onAzChange, and the companion's
 * unitScale gives a scale from the scope and shift.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telriza.app.book.StateUpdateAction
import com.telriza.app.shop.SettingsToggleAction

/** Pointer input of the azimuth diagram: start, end, cancel and move handlers of a gesture. */
internal class AzimuthDiagramCoroutine(
    private val target: MutableState<Offset>,
    private val shift: Float,
    private val mode: MutableState<String>,
    private val onAzChange: (Double) -> Unit,
    private val facing: Double?,
    private val base: MutableState<Offset>,
) : suspend (PointerInputScope) -> Unit {

    /**
     * The handlers are built fresh on each invocation; the two action handlers get fixed codes 7
     * and 3 along with mode.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        a0.E_2.e(
            scope,
            TranslateModeCalculator(target, scope, shift, mode),
            StateUpdateAction(7, mode),
            SettingsToggleAction(3, mode),
            AzimuthDragHandler(scope, shift, onAzChange, mode, target, facing, base),
        )
    }

    companion object {
        /** Scale derived from the smaller of the scope's width and 300, divided by [shift]. */
        @JvmStatic
        fun unitScale(scope: PointerInputScope, shift: Float): Float =
            minOf((scope.a() shr 32).toInt().toFloat(), scope.c0(300f)) / shift
    }
}

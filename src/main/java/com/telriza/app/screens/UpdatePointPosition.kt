/*
 * Moves one measure point to new coordinates and clears the selection.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.tfdm.TfdmMeasure

class UpdatePointPosition(
    val target: TfdmMeasure,
    val pointsState: MutableState<List<TfdmMeasure>>,
    val selectedState: MutableState<TfdmMeasure?>,
) : (Double, Double) -> Unit {

    override fun invoke(x: Double, y: Double) {
        // Builds a new list rather than mutating, so observers see a state change. Points are
        // matched by id, and all others are kept as they were.
        pointsState.value = pointsState.value.map {
            if (it.id == target.id) it.copy(cm = x, cm2 = y) else it
        }
        selectedState.value = null
    }
}

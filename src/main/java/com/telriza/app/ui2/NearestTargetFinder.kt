/*
 * Hit-tests a tap against two markers, base and target, whose positions come from Compose state
 * and pass through density-based offsetX and offsetY. When a marker whose name is "wait" or
 * "flash" lies close enough, the callback receives that marker's key, "base" or "target".
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

class NearestTargetFinder(private val baseName: String, private val targetName: String, private val callback: (String) -> Unit, private val density: Density, private val currentPositionState: MutableState<Offset>, private val threshold: Float, private val targetState: MutableState<Offset>) : (Offset) -> Unit {
    override fun invoke(event: Offset) {
        val f = scaleFactor(density)
        val basePosition = Offset(offsetX(density, readFirstColor(currentPositionState).x), offsetY(density, threshold, currentPositionState.value.y))
        val targetPosition = Offset(offsetX(density, readSecondColor(targetState).x), offsetY(density, threshold, targetState.value.y))
        // Only markers in the "wait" or "flash" state can be hit; the nearest one within 44 scaled units wins.
        val nearest = listOf(Triple("base", basePosition, baseName), Triple("target", targetPosition, targetName))
            .filter { it.third == "wait" || it.third == "flash" }
            .minByOrNull { (it.second - event).getDistance() }
        // The cut-off scales with scaleFactor: with f = 2 the radius is 88, so a tap 80 away hits
        // and one 90 away does not.
        if (nearest != null && (nearest.second - event).getDistance() < f * 44f) {
            callback(nearest.first)
        }
    }
}

/*
 * Sorts a picked list of coordinate points. An empty list posts a message, a single-mode pick of
 * exactly one point is passed straight to saveSurvey, and every other pick is stored in one of two
 * list states.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState

class PointSelectHandler(private val mapController: MapController, private val messageState: MutableState<String?>, private val multiPointsState: MutableState<List<CoordPoint>>, private val singlePointState: MutableState<List<CoordPoint>>) : (List<CoordPoint>, Boolean) -> Unit {
    override fun invoke(points: List<CoordPoint>, single: Boolean) {
        when {
            points.isEmpty() -> messageState.value = "该项无坐标点"
            // With single set, a list of several points goes to multiPointsState; without it, the
            // whole list goes to singlePointState whatever its size.
            single -> if (points.size == 1) saveSurvey(mapController, points[0]) else multiPointsState.value = points
            else -> singlePointState.value = points
        }
    }
}

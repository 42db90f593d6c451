/*
 * Routes a chosen list of coordinate points. An empty list sets an error; in single mode, one
 * point opens the survey screen directly and several go to multiPointsState; otherwise the list
 * goes to pointsState.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState

internal class PointsSelectionHandler(
    private val navigator: NavActions,
    val errorState: MutableState<String?>,
    val multiPointsState: MutableState<List<CoordPoint>?>,
    val pointsState: MutableState<List<CoordPoint>?>
) : (List<CoordPoint>, Boolean) -> Unit {
    override fun invoke(pts: List<CoordPoint>, single: Boolean) {
        if (pts.isEmpty()) {
            errorState.value = "该项无坐标点"
        } else if (single) {
            // In single mode with more than one point, none is chosen automatically.
            if (pts.size == 1) {
                val h = pts[0]
                openSurveyNav(navigator, h)
            } else {
                multiPointsState.value = pts
            }
        } else {
            pointsState.value = pts
        }
    }
}

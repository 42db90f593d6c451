/*
 * Waits for taps on the survey map. Each tap goes to a NearestItemLambda built from the points,
 * the input scope, the density and the index callback.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

suspend fun surveyMapTapJob(
    scope: PointerInputScope,
    pts: List<u4.g_2>,
    density: Density,
    onTapPoint: (Int) -> Unit,
) = scope.detectTapGestures(
    onTap = NearestItemLambda(
        pts,
        scope,
        density,
        onTapPoint,
        1,
    ),
)

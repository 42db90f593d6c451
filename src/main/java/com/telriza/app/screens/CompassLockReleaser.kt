/*
 * A dispose hook that turns the compass lock on for the held view when its effect leaves
 * composition, and does nothing if no view is set.
 */
package com.telriza.app.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassView

class CompassLockReleaser(
    private val compass: MutableState<CompassView?>,
) : DisposableEffectResult {
    override fun dispose() {
        compass.value?.setCompassLock(true)
    }
}

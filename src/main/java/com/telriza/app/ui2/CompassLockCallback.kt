/*
 * Serves as the dispose step of a DisposableEffect and locks the compass view currently held in
 * the shared state, doing nothing when that state is null.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.telriza.app.compass.CompassView

/** 释放时对当前指南针视图（若有）调用 setCompassLock(true)。 */
class CompassLockCallback(private val compass: MutableState<CompassView?>) : DisposableEffectResult {
    override fun dispose() {
        compass.value?.setCompassLock(true)
    }
}

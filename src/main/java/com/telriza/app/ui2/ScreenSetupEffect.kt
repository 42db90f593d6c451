/*
 * Works as a one-argument function whose behavior depends on mode. Mode 0 stops the window
 * resizing for the soft keyboard, installs a layout listener that writes into the given Int state,
 * and returns a disposer. Any other mode stores a captured photo, the compass heading and the GPS
 * fix in shared holders, then opens the save page.
 */
package com.telriza.app.ui2

import android.graphics.Rect
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.MeasureStateHolder

// mode 0: keyboard layout listener installed by a DisposableEffect; otherwise: handles a captured photo for the save form
class ScreenSetupEffect(
    private val mode: Int,
    private val value: Any?,
    private val owner: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val window = value as Window?
                val root = window?.decorView
                // ADJUST_NOTHING keeps the window from resizing, so keyboard overlap is reported
                // only through the listener's state.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                @Suppress("UNCHECKED_CAST")
                val reporter = PopupOffsetListener(root, Rect(), IntArray(2), owner as MutableState<Int>)
                root?.viewTreeObserver?.addOnGlobalLayoutListener(reporter)
                // The disposer holds the same root and listener instance that was registered.
                return ListenerDisposer(root, reporter)
            }
            else -> {
                // In this mode the argument must be a ByteArray, and the casts of value to String
                // and owner to NavigationActions must also hold.
                val photo = p1 as ByteArray
                MeasureStateHolder.pendingPhoto = photo
                val target = value as String
                MeasureStateHolder.source = if (target == "坐向") "luopan_zuo" else "luopan_az"
                FormStateHolder.saveKind = target
                // For the sitting direction the heading is turned around. For example, 250° gives
                // (250+180)%360 = 70°, and 90° gives 270°.
                FormStateHolder.prefillDeg = if (target == "坐向") {
                    (CompassState.currentOrientation + 180f) % 360f
                } else {
                    CompassState.currentOrientation
                }
                FormStateHolder.saveLat = CompassState.gpsLat
                FormStateHolder.saveLon = CompassState.gpsLon
                // All holder fields are set before the push, so the save page sees this photo,
                // heading and position.
                BuildingContext.clear()
                (owner as NavigationActions).push(AppPage.B5_SAVE)
                return Unit
            }
        }
    }
}

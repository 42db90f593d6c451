/*
 * Flips the compass between auto and manual control on each click. It swaps the mode icon to
 * match, notifies the compass of the change, and forces a refresh when autoModeRef reads false.
 */
package com.telriza.app.ui2

import android.view.View
import android.widget.ImageView
import com.telriza.app.DrawableRes
import com.telriza.app.compass.CompassView
import kotlin.jvm.internal.Ref

class CompassModeToggleListener(
    private val autoMode: Ref.BooleanRef,
    private val compass: CompassView,
    private val autoModeRef: Ref.BooleanRef,
    private val modeIcon: ImageView,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        autoMode.element = !autoMode.element

        modeIcon.setImageResource(if (autoMode.element) DrawableRes.auto_controller else DrawableRes.manual_controller)

        compass.onModeChanged()

        // autoModeRef is read after the flip, so if it is the same Ref as autoMode, the refresh
        // runs only when switching into manual mode.
        if (!autoModeRef.element) compass.refresh(true)
    }
}

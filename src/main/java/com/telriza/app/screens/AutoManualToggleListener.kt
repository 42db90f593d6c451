/*
 * Flips the shared auto/manual flag on each click, swaps the icon to match, and tells the compass
 * view about the toggle.
 */
package com.telriza.app.screens

import android.view.View
import android.widget.ImageView
import com.telriza.app.DrawableResources
import com.telriza.app.compass.CompassView
import kotlin.jvm.internal.Ref

class AutoManualToggleListener(
    private val autoMode: Ref.BooleanRef,
    private val compassView: CompassView,
    private val lockFlag: Ref.BooleanRef,
    private val iconView: ImageView
) : View.OnClickListener {
    override fun onClick(view: View) {
        autoMode.element = !autoMode.element
        iconView.setImageResource(if (autoMode.element) DrawableResources.auto_controller else DrawableResources.manual_controller)
        compassView.onModeToggled()
        // The refresh runs only while lockFlag is false; when locked, the compass is notified but
        // not refreshed.
        if (!lockFlag.element) {
            compassView.refresh(true)
        }
    }
}

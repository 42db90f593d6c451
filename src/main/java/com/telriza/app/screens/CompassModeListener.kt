/*
 * Cycles the compass face when the view it is attached to is clicked, then redraws the compass
 * and, if it was locked, unlocks it. Mode, drawable id and lock flag live in Ref holders passed in
 * by the creator, so the listener and its creator read and write the same values. Each click
 * advances the mode and drawable, saves the mode, decodes the new bitmap into the compass view and
 * then updates the lock button.
 */
package com.telriza.app.screens

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.telriza.app.DrawableResources
import com.telriza.app.compass.BitmapHelper
import com.telriza.app.compass.CompassView
import com.telriza.app.compass.DensityUtils
import kotlin.jvm.internal.Ref

class CompassModeListener(
    val lockState: Ref.BooleanRef,
    val compassView: CompassView,
    val modeHolder: Ref.IntRef,
    val imageHolder: Ref.IntRef,
    val resources: Resources,
    val lockButton: ImageView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mode = modeHolder.element
        // Cycle the compass face: DEFAULT/COMPREHENSIVE -> TERNARY -> SANHE -> DEFAULT
        when {
            mode == CompassMode.DEFAULT.ordinal -> {
                imageHolder.element = DrawableResources.compass_ternary
                modeHolder.element = CompassMode.TERNARY.ordinal
            }
            mode == CompassMode.COMPREHENSIVE.ordinal -> {
                imageHolder.element = DrawableResources.compass_ternary
                modeHolder.element = CompassMode.TERNARY.ordinal
            }
            mode == CompassMode.TERNARY.ordinal -> {
                imageHolder.element = DrawableResources.compass_sanwa
                modeHolder.element = CompassMode.SANHE.ordinal
            }
            // A mode value that matches none of these branches leaves both holders unchanged, so
            // the current image is simply decoded and applied again.
            mode == CompassMode.SANHE.ordinal -> {
                imageHolder.element = DrawableResources.luop
                modeHolder.element = CompassMode.DEFAULT.ordinal
            }
        }
        // Only the mode ordinal is saved, not the drawable id.
        CompassPrefs.setCompassImage(modeHolder.element)
        DensityUtils.dpToPx(320f)
        val scaledBitmap = BitmapHelper.decodeScaledBitmap(resources, imageHolder.element)
        compassView.setCompassBitmap(scaledBitmap)
        // The flag is only flipped when it is true, so after any click the lock is off: true
        // becomes false, the unlock icon is shown and setCompassLock(false) is called.
        if (lockState.element) {
            lockState.element = !lockState.element
            val icon = if (lockState.element) DrawableResources.lock else DrawableResources.unlock
            lockButton.setImageResource(icon)
            compassView.setCompassLock(lockState.element)
        }
    }
}

/*
 * On each click, advances the compass style one step in a fixed cycle and updates the shared style
 * and icon refs. It then rotates through CompassMode, loads and shows the matching bitmap, and
 * releases the lock if it was on. The Ref holders let this listener and its creator share the
 * mutable mode, icon and lock values.
 */
package com.telriza.app.ui2

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.telriza.app.DrawableRes
import com.telriza.app.compass.CompassMode
import com.telriza.app.compass.CompassSensor
import com.telriza.app.compass.CompassView
import kotlin.jvm.internal.Ref

internal class CompassRotateListener(
  private val lockedRef: Ref.BooleanRef,
  private val compassView: CompassView,
  private val modeRef: Ref.IntRef,
  private val iconRef: Ref.IntRef,
  private val resources: Resources,
  private val lockIcon: ImageView
) : View.OnClickListener {

  override fun onClick(v: View) {
    // The cycle is DEFAULT to TERNARY, TERNARY to SANHE, and SANHE back to DEFAULT; COMPREHENSIVE
    // also goes to TERNARY. Any other ordinal leaves the mode and icon unchanged.
    when (modeRef.element) {
      CompassStyle.DEFAULT.ordinal -> {
        iconRef.element = DrawableRes.compass_ternary
        modeRef.element = CompassStyle.TERNARY.ordinal
      }

      CompassStyle.COMPREHENSIVE.ordinal -> {
        iconRef.element = DrawableRes.compass_ternary
        modeRef.element = CompassStyle.TERNARY.ordinal
      }

      CompassStyle.TERNARY.ordinal -> {
        iconRef.element = DrawableRes.compass_sanwa
        modeRef.element = CompassStyle.SANHE.ordinal
      }

      CompassStyle.SANHE.ordinal -> {
        iconRef.element = DrawableRes.luop
        modeRef.element = CompassStyle.DEFAULT.ordinal
      }
    }

    CompassState.setCompassImage(modeRef.element)

    CompassMode.rotate(
      degrees = 320f
    )

    // The bitmap is loaded after the switch, so it always matches the newly chosen icon id.
    val newBitmap = CompassSensor.loadBitmap(resources, iconRef.element)
    compassView.setCompassBitmap(newBitmap)

    // 如果锁盘是开启状态，自动关闭锁盘
    if (lockedRef.element) {
      // The value is true inside this branch, so it always becomes false and the icon below is
      // always set to unlock.
      lockedRef.element = !lockedRef.element
      lockIcon.setImageResource(
        if (lockedRef.element) {
          DrawableRes.lock
        } else {
          DrawableRes.unlock
        }
      )
      compassView.setCompassLock(lockedRef.element)
    }
  }
}

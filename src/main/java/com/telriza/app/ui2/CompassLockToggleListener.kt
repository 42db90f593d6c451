/*
 * Each click flips the shared lock flag, then sets the lock or unlock icon and passes the same
 * flag to the compass view, so the icon and the compass always follow the flag.
 */
package com.telriza.app.ui2

import android.view.View
import android.widget.ImageView
import com.telriza.app.DrawableRes
import com.telriza.app.compass.CompassView
import kotlin.jvm.internal.Ref

/** 罗盘锁：点击 lockIcon 切换 lockState，按状态切换图标（lock/unlock），并调用 compassView.setCompassLock。 */
internal class CompassLockToggleListener(
    private val lockState: Ref.BooleanRef,
    private val compassView: CompassView,
    private val lockIcon: ImageView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is a Ref that the creator also holds, so the flip is visible outside this
        // listener as well.
        lockState.element = !lockState.element
        lockIcon.setImageResource(if (lockState.element) DrawableRes.lock else DrawableRes.unlock)
        compassView.setCompassLock(lockState.element)
    }
}

/*
 * Runs one of three callbacks, picked by kind, and casts both the argument and the captured value
 * to the types that case expects. Kind 0 stores a target's root-relative bounds in
 * OnboardingController.targetRects under the captured key. Kind 1 writes the chosen project into
 * TargetState and then pushes a page. Any other kind returns an OrientationRestoreDisposable built
 * from the activity and controller.
 */
package com.telriza.app.onboarding

import S1.k0_2
import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.tfdm.TargetState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.OrientationRestoreDisposable
import com.telriza.app.screens.PageId

/** Onboarding 的 Lambda 集：0=记录引导目标在根布局中的位置；1=选中项目后进入 TFDM_SAVE_BUILDING 页；其余=切横屏并调整系统栏。 */
internal class OnboardingActionLambda(
    private val kind: Int,
    private val captured: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val coords = p1 as LayoutCoordinates
            // Detached coordinates are skipped, so any rect already stored under this key stays
            // unchanged.
            if (coords.isAttached) {
                // With clipBounds set to true, the box is clipped by its ancestors and expressed
                // in root coordinates; a repeated key overwrites the earlier rect.
                OnboardingController.targetRects[captured as String] =
                    coords.findRootCoordinates().localBoundingBoxOf(coords, true)
            }
            Unit
        }
        1 -> {
            val p = p1 as ProjectDto
            TargetState.targetProjectId = p.id
            TargetState.targetProjectName = p.name
            (captured as NavActions).navigator.push(PageId.TFDM_SAVE_BUILDING)
            Unit
        }
        else -> {
            // A null activity leaves the orientation unchanged and the controller null, but a
            // disposable is still returned.
            val act = captured as Activity?
            act?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val window = act?.window
            val controller = window?.let { k0_2(it, it.decorView) }
            controller?.a?.e()
            controller?.a?.a(7)
            OrientationRestoreDisposable(act, controller)
        }
    }
}

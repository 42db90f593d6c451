/*
 * Function object whose host is read according to kind: kind 0 treats the host as an Activity and
 * returns an OrientationReset for a disposable effect, while any other kind stores a project's id
 * and name in TransferState and then pushes the save-building page.
 */
package com.telriza.app.openvideo

import android.app.Activity
import androidx.compose.runtime.DisposableEffectScope
import com.telriza.app.luopanapi.ProjectDto
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.TransferState

class HostDispatchLambda(@JvmField val kind: Int, @JvmField val host: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val sc: DisposableEffectScope = p1 as DisposableEffectScope
            OrientationReset(host as Activity)
        }
        else -> {
            val publish: ProjectDto = p1 as ProjectDto
            TransferState.setProjectId(publish.id)
            TransferState.setProjectName(publish.name)
            (host as NavActions).navigator.push(PageId.LIJI_SAVE_BUILDING)
            Unit
        }
    }
}

/*
 * Wraps one of several UI actions in a single () -> Unit, chosen by kind, and casts target and
 * argument as that branch requires. Most branches pass argument to a callback held in target or
 * push a page through NavActions. Kind 5 and the default branch instead write target into a
 * MutableState held in argument.
 */
package com.telriza.app.dianji

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.camera.CameraScreenEffect
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.CurrentSelection
import com.telriza.app.luopanapi.ScopeStore
import com.telriza.app.openvideo.VideoItem
import com.telriza.app.openvideo.VideoPlayerLauncher
import com.telriza.app.shop.ShopCategory
import com.telriza.app.ui.DeviceItem
import com.telriza.app.screens.DraftFormState
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import com.telriza.app.screens.PendingRequestState
import com.telriza.app.screens.ProjectMapUtil
import com.telriza.app.screens.resolveDisplayName

/** Runs one of several UI actions, selected by [kind], on [target] and [argument]. */
class DianjiTask(val target: Any?, val kind: Int, val argument: Any?) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            // Passes only the category's id, not the whole object.
            0 -> (target as (Any?) -> Unit).invoke((argument as DjCate).id)
            1 -> (target as (Any?) -> Unit).invoke(argument as ShopCategory)
            2 -> (target as (Any?) -> Unit).invoke(argument as DeviceItem)
            3 -> (target as PendingRequestState).request(CameraScreenEffect(5, argument as NavActions))
            4 -> (target as (Any?) -> Unit).invoke(argument as Double)
            5 -> (argument as MutableState<BuildingDto?>).value = target as BuildingDto?
            6 -> {
                val buildingDto = target as BuildingDto?
                val id = buildingDto?.id ?: 0L
                ScopeStore.setBuilding(buildingDto?.let(::resolveDisplayName) ?: "", id)
                (argument as NavActions).navigator.push(PageId.RIKE_LIST)
            }
            7 -> {
                (target as () -> Unit).invoke()
                DraftFormState.addKind = "坐向"; DraftFormState.addType = "墓向"
                (argument as NavActions).navigator.push(PageId.D_ADDXIANG_PARAM)
            }
            8 -> {
                val item = argument as VideoItem
                VideoPlayerLauncher.navigateToTutorialDetail(target as NavActions, item.id, item.title, item.cover)
            }
            9 -> {
                // Both pair elements are read as Number, so Int or Double values work. The first
                // and second elements reach the map call in that order.
                val lat = argument as Pair<*, *>
                ProjectMapUtil.openInMapApp(
                    (target as Context), "amap", CurrentSelection.currentName,
                    (lat.first as Number).toDouble(), (lat.second as Number).toDouble(),
                )
            }
            10 -> (target as (Any?, Any?) -> Unit).invoke(argument as w4.b_2, true)
            else -> (argument as MutableState<String>).value = target as String
        }
    }
}

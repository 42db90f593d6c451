/*
 * One Function0 that branches on kind to one of several click actions, with arg and arg2 supplying
 * the inputs each branch casts to. Callers must pair each kind with the exact argument types its
 * branch expects, because a mismatch throws ClassCastException only when the action is invoked.
 * Any kind outside 0 to 8 falls to the building-detail branch.
 */
package com.telriza.app.dianji

import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.AddBuildingState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.FormStateHolder
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.PopupQueue
import com.telriza.app.ui2.ScanFlow
import com.telriza.app.ui2.saveRecordAndNavigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.DeviceInfo

class DjActionRunnable(
    val arg: Any?,
    val kind: Int,
    val arg2: Any?
) : Function0<Unit> {
    override fun invoke() {
        val second = arg2
        val first = arg
        when (kind) {
            0 -> {
                (first as (BookDetail) -> Unit).invoke(second as BookDetail)
            }
            // Hides the dialog flag, then requests Bluetooth scan and connect permissions on API
            // 31 and above, or fine location on older versions.
            1 -> {
                (second as MutableState<Boolean>).value = false
                (first as ActivityResultLauncher<Array<String>>).launch(if (Build.VERSION.SDK_INT >= 31) arrayOf(
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT"
                ) else arrayOf("android.permission.ACCESS_FINE_LOCATION"))
            }
            // arg2 must be a non-null Double; a null throws NullPointerException at the !! before
            // the callback runs.
            2 -> {
                (first as (Double) -> Unit).invoke((second as Double?)!!)
            }
            3 -> {
                (second as MutableState<BuildingDto?>).value = first as BuildingDto
            }
            // Runs the callback first, then clears the shared state to null.
            4 -> {
                (first as () -> Unit).invoke()
                (second as MutableState<Any?>).value = null
            }
            // Sets the add kind and type in FormStateHolder before pushing the parameter page, so
            // both are already set when that page is pushed.
            5 -> {
                (first as () -> Unit).invoke()
                FormStateHolder.setAddKind("坐向")
                FormStateHolder.setAddType("屋向")
                (second as NavigationActions).backStack.push(AppPage.D_ADDXIANG_PARAM)
            }
            6 -> {
                val rec = first as LuopanRecord
                val label = rec.label
                val labelName = S4.p_2.m0(label, "@", label)
                saveRecordAndNavigate(rec, (second as NavigationActions), labelName)
            }
            7 -> {
                val raw = first as String
                DeviceInfo.saveName(raw)
                (second as MutableState<String>).value = raw
            }
            8 -> {
                // Resets PopupQueue, then launches a ScanFlow built from the repository in the
                // given scope.
                PopupQueue.reset()
                val scan = ScanFlow(second as LuopanRepository, null)
                (first as CoroutineScope).launch(block = scan)
            }
            else -> {
                val building = first as BuildingDto
                AddBuildingState.setCurrentBuildingId(building.id)
                AddBuildingState.setCurrentBuildingCategory(building.category)
                (second as NavigationActions).backStack.push(AppPage.F4_DETAIL)
            }
        }
    }
}

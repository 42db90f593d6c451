/*
 * Passes the region state's current value to the view model's setRescueMode when run.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.ui.RtkViewModel

/** 连接页的协程：把当前地区值交给 ViewModel。 */
class ConnectRegionSyncCoroutine(
    private val vm: RtkViewModel,
    private val region: MutableState<Int>,
) {
    suspend fun run() { vm.setRescueMode(region.value) }
}

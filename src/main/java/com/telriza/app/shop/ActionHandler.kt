/*
 * Sealed string callbacks that reset one piece of UI state and then launch a coroutine in the
 * given scope. ChannelPicked clears the error message and launches the order-confirm step for the
 * picked channel; Rename resets picking and launches the rename with the new name.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.RenameItemAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal sealed class ActionHandler : (String) -> Unit {
    class ChannelPicked(
        private val scope: CoroutineScope,
        private val errMsg: MutableState<Any?>,
        private val context: Context,
        private val repo: LuopanRepository,
        private val nav: MeasureMode,
        private val openBuilding: NavigationActions,
    ) : ActionHandler() {
        override fun invoke(ch: String) {
            // Cleared before launching so an earlier error does not stay shown while the new
            // request runs.
            errMsg.value = null
            scope.launch(block = OrderConfirmNavigateCoroutine(context, repo, nav, ch, openBuilding))
        }
    }

    class Rename(
        private val scope: CoroutineScope,
        private val picking: MutableState<Any?>,
        private val repo: LuopanRepository,
        private val building: BuildingDto,
        private val selectedAddrLabel: t0.m0_2,
        private val selectedFloorIdx: MutableState<Any?>,
    ) : ActionHandler() {
        override fun invoke(newName: String) {
            // Reset before the rename coroutine starts.
            picking.value = null
            scope.launch(block = RenameItemAction(repo, building, newName, selectedAddrLabel, selectedFloorIdx))
        }
    }
}

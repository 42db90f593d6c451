/*
 * Mirrors each emission of a session's state into the view model for as long as the calling
 * coroutine keeps collecting. Each state first passes a membership check on device-sourced
 * corrections. The first LINKED state then records the connection in DevicePrefs, and finally the
 * state is published together with a refreshed notice.
 */
package com.telriza.app.ui

import com.telriza.app.member.MemberGate
import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.RtkSession
import com.telriza.app.rtk.session.SessionPhase
import com.telriza.app.settings.DevicePrefs
import kotlin.jvm.internal.Ref

internal suspend fun bindSessionCoroutine(
    session: RtkSession,
    viewModel: RtkViewModel,
    remembered: Ref.BooleanRef,
    target: ConnectionTarget,
) {
    session.state.collect { state ->
        if (state.diffSource == DiffSource.DEVICE &&
            !MemberGate.allowed("rtk_brand_direct", "register")
        ) {
            viewModel.gateBlockedSource.value = true
            viewModel.resetConnection()
            return@collect
        }

        // remembered lives outside the loop, so prefs are written once per flag rather than on
        // every LINKED emission.
        if (!remembered.element && state.phase == SessionPhase.LINKED) {
            remembered.element = true

            DevicePrefs.setLastKind(target.kind.name)

            if (target is ConnectionTarget.Bluetooth) {
                DevicePrefs.saveDevice(
                    target.kind.name,
                    target.address,
                    viewModel.connectedDeviceSource.value?.name ?: "",
                )
            }
        }

        viewModel.linkSource.value = state
        // The notice pairs this new state with the latest diagnostics value.
        viewModel.updateNotice(state, viewModel.diagSource.value)
    }
}

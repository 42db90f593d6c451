/*
 * Forwards the chosen connection type's name to the view model's list kind, except for USB, which
 * leaves it unchanged.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.ui.RtkViewModel
import com.telriza.app.rtk.transport.TransportType as ConnectionType

internal suspend fun connectScreenKindEffect(vm: RtkViewModel, kind: MutableState<ConnectionType>) {
    if (kind.value != ConnectionType.USB) {
        vm.updateListKind(kind.value.name)
    }
}

/*
 * Ties RTK link changes and fixed-solution changes to their two announcers, each run as an effect
 * keyed on its own value.
 */
package com.telriza.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.telriza.app.ui.RtkViewModel

/**
 * 接收机连上/断开（LinkStateAnnouncer）与固定/非固定解（FixStateAnnouncer）变化时的提示音。
 * 起始值取进页时的状态，换页不重播。
 */
@Composable
internal fun RtkCueEffects(vm: RtkViewModel) {
    val context = LocalContext.current
    val connected by vm.connected.collectAsState()
    val fixed = vm.solution.collectAsState().value?.fix == gnss.RtkFixState.RTK_FIXED
    val device = vm.connectedDevice.collectAsState()
    // Both holders start from the state seen at first composition and are passed to the
    // announcers. Only connected keys the link effect, so a device change on its own does not
    // rerun it.
    val wasLinked = remember { mutableStateOf(connected) }
    val wasFixed = remember { mutableStateOf(fixed) }
    LaunchedEffect(connected) { LinkStateAnnouncer(connected, context, device, wasLinked) }
    LaunchedEffect(fixed) { FixStateAnnouncer(fixed, context, wasFixed) }
}

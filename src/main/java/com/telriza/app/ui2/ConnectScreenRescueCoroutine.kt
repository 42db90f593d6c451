/*
 * Fills the connection fields from a rescue result, then hands its sequence number to the view
 * model.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.ui.RescueState
import com.telriza.app.ui.RtkViewModel

@Composable
private fun ConnectScreenRescueCoroutine(
    rescue: State<RescueState>,
    vm: RtkViewModel,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>,
    expireAt: MutableState<String>,
) {
    // Apply a pending rescue result to the connection fields
    LaunchedEffect(rescue.value.filled) {
        // The effect restarts whenever filled changes, and a null result ends it without touching
        // the fields.
        val p = rescue.value.filled ?: return@LaunchedEffect
        applyCorsAccount(host, port, mount, user, pwd, expireAt, p.value)
        // Runs only after all the fields have been written.
        vm.setRescueTimeout(p.seq)
    }
}

/*
 * Copies the five text states as entered into a CorsForm, in host, port, mount, user, password
 * order, and passes it to setRescueConfig.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.ui.CorsForm
import com.telriza.app.ui.RtkViewModel

private fun connectSubmit(
    vm: RtkViewModel,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>
) {
    vm.setRescueConfig(CorsForm(host.value, port.value, mount.value, user.value, pwd.value))
}

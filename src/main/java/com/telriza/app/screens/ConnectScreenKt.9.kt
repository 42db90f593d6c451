package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.settings.AccountPrefs
import app.cors.CorsAccountDto

// Copies a loaded CORS account into the screen state and saves its expiry details.
fun copyConnectionInfo(
    ipState: MutableState<String>,
    portState: MutableState<String>,
    mountpointState: MutableState<String>,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    expireTimeState: MutableState<String>,
    account: CorsAccountDto
) {
    ipState.value = account.ip
    // Port is converted to text because every state here holds a String.
    portState.value = account.port.toString()
    mountpointState.value = account.mountpoint
    usernameState.value = account.username
    passwordState.value = account.password
    AccountPrefs.saveAccount(
        expireTime = account.effectiveExpireTime,
        durationText = account.durationText,
        accountId = account.accountId
    )
    // A null effectiveExpireTime shows as an empty string here, while saveAccount receives the raw
    // nullable value.
    expireTimeState.value = account.effectiveExpireTime.orEmpty()
}

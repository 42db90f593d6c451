/*
 * Runs the paid CORS account request by handing every supplied state holder straight to
 * requestAccount, then always clears corsBusy afterwards. The caller owns all the MutableState
 * objects, and requestAccount fills them in.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.ui.DeviceItem
import com.telriza.app.rtk.transport.TransportType as ConnectionType

suspend fun fetchPaid(repo: com.telriza.app.luopanapi.LuopanRepository,
                              vm: com.telriza.app.ui.RtkViewModel,
                              corsCfg: MutableState<app.cors.CorsConfigDto?>,
                              region: MutableState<Int>, corsMsg: MutableState<String?>,
                              ctx: Context,
                              host: MutableState<String>, port: MutableState<String>,
                              mount: MutableState<String>, user: MutableState<String>,
                              pwd: MutableState<String>, expireAt: MutableState<String>,
                              scope: kotlinx.coroutines.CoroutineScope, kind: MutableState<ConnectionType>, selectedUsb: MutableState<com.telriza.app.rtk.usb.UsbSerialItem?>, selected: MutableState<DeviceItem?>, useBle: Boolean, corsBusy: MutableState<Boolean>) {
    // finally clears corsBusy on success, on an exception and on coroutine cancellation alike,
    // while still letting the exception reach the caller. Without it the busy flag would stay true
    // after any failure.
    try {
        requestAccount(repo, vm, corsCfg, region, corsMsg, ctx, host, port,
            mount, user, pwd, expireAt, scope, kind, selectedUsb, selected, useBle)
    } finally { corsBusy.value = false }
}

/*
 * Handles a connection that failed on NTRIP login. It runs once per error, looks up the user's own
 * CORS account, and lets CorsAuthRules choose between reconnecting with that account, opening the
 * buy-CORS prompt, or doing nothing. The chosen outcome is tracked either way. Callers pass in the
 * form's connection fields and the transport selection so that a reconnect can reuse them.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cors.CorsAuthRules
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel
import kotlinx.coroutines.CoroutineScope
import com.telriza.app.luopanapi.CorsMyAccountSuspend
import com.telriza.app.v4.reconnectWithCors
import com.telriza.app.rtk.transport.TransportType as ConnectionType

/**
 * 连接出错且日志里有 NTRIP 登录 401 失败时（只处理一次）：查询名下的 CORS 账号，
 * 按 [CorsAuthRules] 的判定换号重连、提示购买或忽略，并上报埋点。
 */
suspend fun corsAuthFailHandler(
    phase: com.telriza.app.rtk.session.SessionState,
    corsAuthChecked: MutableState<Boolean>,
    link: State<LinkState>,
    repo: LuopanRepository,
    region: MutableState<Int>,
    userState: MutableState<String>,
    hostState: MutableState<String>,
    portState: MutableState<String>,
    mountState: MutableState<String>,
    pwdState: MutableState<String>,
    expireAt: MutableState<String>,
    ctx: Context,
    scope: CoroutineScope,
    kind: MutableState<ConnectionType>,
    selectedUsb: MutableState<UsbSerialItem?>,
    selected: MutableState<DeviceItem?>,
    vm: RtkViewModel,
    useBle: Boolean,
    buyReason: MutableState<String>,
    showBuyCors: MutableState<Boolean>,
) {
    if (phase != com.telriza.app.rtk.session.SessionState.ERROR) return
    if (corsAuthChecked.value) return
    // 只在日志里出现 NTRIP 登录失败（401 / unauthorized）时处理
    if (link.value.log.none { it.lowercase().contains("ntrip 登录失败") && (it.lowercase().contains("401") || it.lowercase().contains("unauthorized")) }) return
    // The flag is set before the network lookup, so a failed or slow lookup is not retried on the
    // next error.
    corsAuthChecked.value = true
    // Any exception, or a response without data or an account, leaves account null and is treated
    // as having no account.
    val account = runCatching { repo.callWithRetry { CorsMyAccountSuspend(repo, region.value) }.data?.account }.getOrNull()
    // For example, " Alice " and "alice" count as the same account, because both sides are trimmed
    // and compared ignoring case.
    val same = account != null && account.username.trim().equals(userState.value.trim(), ignoreCase = true)
    val someoneElse = account != null && !same
    // buying and expired are always passed as false here. Only the account's presence and identity
    // and its expiry time vary the decision.
    val decision = CorsAuthRules.decide(buying = false, someoneElse = someoneElse, expireTimeMillis = account?.effectiveExpireTime, nowMillis = System.currentTimeMillis(), expired = false)
    com.telriza.app.track.Track.track("cors_auth_fail_prompt", mapOf("action" to decision.key, "same_account" to same))
    when (decision) {
        CorsAuthRules.Outcome.Reconnect -> {
            // The form's host, port, mount, user, password and expiry fields are filled from the
            // fetched account before the reconnect, so they show the account now in use.
            copyConnectionInfo(hostState, portState, mountState, userState, pwdState, expireAt, account!!)
            showToast(ctx, "已换用你名下的 CORS 账号 ${account.username}，正在重连…")
            reconnectWithCors(scope, kind, selectedUsb, selected, vm, useBle, account)
        }
        CorsAuthRules.Outcome.BuyCors -> { buyReason.value = "auth"; showBuyCors.value = true }
        CorsAuthRules.Outcome.Ignore -> Unit
    }
}

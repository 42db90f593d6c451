package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.cors.CorsDecider
import app.cors.CorsDecider.CorsDecision
import com.telriza.app.luopanapi.CorsMyAccountSuspend
import com.telriza.app.v4.reconnectWithCors
import com.telriza.app.rtk.transport.TransportType as ConnectionType
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberDates
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.rtk.session.CorrectionSource
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.rtk.usb.UsbSerialItem
import com.telriza.app.track.Track
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui.RtkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * CORS account check: when the link is LINKED, the device gives no differential, no session is
 * active and the check has not run yet, query the user's CORS account and then restore it,
 * prompt to buy one, or skip, as the decider says. A failed query re-arms the check after a delay.
 */
internal suspend fun CorsCheckCoroutine(
    phase: SessionState,
    diff: CorrectionSource,
    vm: RtkViewModel,
    corsFilled: Boolean,
    corsChecked: MutableState<Boolean>,
    repo: LuopanRepository,
    region: MutableState<Int>,
    corsRetryTick: MutableIntState,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>,
    expireAt: MutableState<String>,
    ctx: Context,
    scope: CoroutineScope,
    kind: MutableState<ConnectionType>,
    selectedUsb: MutableState<UsbSerialItem?>,
    selected: MutableState<DeviceItem?>,
    useBle: Boolean,
    buyReason: MutableState<String>,
    showBuyCors: MutableState<Boolean>,
) {
    val needCheck = phase == SessionState.LINKED &&
        diff == CorrectionSource.NONE && !vm.isSessionActive() && !corsChecked.value
    if (!needCheck) return
    // Latched before the suspending query, so a second run while the query is in flight stops at
    // needCheck.
    corsChecked.value = true
    vm.writeLine("设备不给差分，正在查询你名下的 CORS 账号…")
    // Region is read once, so every retry inside callWithRetry queries the same region even if the
    // state changes meanwhile.
    val regionValue = region.value
    var licenseFetchFailed = false
    // A thrown exception counts as a failed fetch, not as "no account", and leaves acctResult
    // null.
    val acctResult = runCatching {
        repo.callWithRetry { CorsMyAccountSuspend(repo, regionValue) }
    }.onFailure { licenseFetchFailed = true }.getOrNull()
    val acct = acctResult?.data?.account
    // code == -1 means the account query itself failed, not "you have no account".
    if (acctResult == null || acctResult.code == -1) licenseFetchFailed = true
    val decision = CorsDecider.decide(
        corsFilled, hasAccount = acct != null,
        expireAt = acct?.effectiveExpireTime, nowMillis = System.currentTimeMillis(),
        licenseFetchFailed = licenseFetchFailed,
    )
    val what = when {
        // A null acctResult means the call threw, so there is no backend message and the
        // network-error text is shown.
        licenseFetchFailed -> "查询失败(${acctResult?.message ?: "网络异常"})，稍后重试"
        acct == null -> "名下没有可用的 CORS 账号"
        else -> "查到账号 ${acct.username}" + (acct.effectiveExpireTime?.takeIf { it.isNotBlank() }
            ?.let { " · 有效至 ${MemberDates.formatChineseDate(it)}" } ?: " · 未激活")
    }
    vm.writeLine("$what ⇒ ${decision.key}")
    // Let a failed query re-trigger after a delay instead of latching one-shot silent —
    // corsChecked would block it for the whole still-linked session otherwise.
    if (licenseFetchFailed) { corsChecked.value = false; delay(8_000); corsRetryTick.intValue++ }
    // After a failed query this runs 8 s later, and the decision is still tracked and acted on.
    Track.track("cors_need_prompt", mapOf("action" to decision.key))
    when (decision) {
        CorsDecision.Skip -> { /* nothing to do */ }
        CorsDecision.Buy -> { buyReason.value = "no_diff"; showBuyCors.value = true }
        CorsDecision.Restore -> {
            // Restore is taken to mean an account was found; acct!! throws if it is null.
            copyConnectionInfo(host, port, mount, user, pwd, expireAt, acct!!)
            // Apply the restored account's NTRIP config; if that did not already reconnect,
            // reconnect with the account.
            val reconnected = vm.applyNtripConfig(
                NtripConfig(acct.ip, acct.port, acct.mountpoint, acct.username, acct.password)
            )
            showToast(
                ctx, if (reconnected) "已恢复你的 CORS 账号 ${acct.username}，正在启用差分…"
                else "已恢复你的 CORS 账号 ${acct.username}，正在重连以启用差分…",
            )
            if (!reconnected) reconnectWithCors(scope, kind, selectedUsb, selected, vm, useBle, acct)
        }
    }
}

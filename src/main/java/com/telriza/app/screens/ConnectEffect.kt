/*
 * Reports the result of an RTK session change to analytics. On a successful CORS link it also
 * saves the NTRIP parameters and runs activation reconciliation for the account. Tracking runs
 * first, and only for LINKED or ERROR. Everything after that returns early unless the phase is
 * LINKED with CORS correction. The connection fields are read from the passed Compose states, and
 * the expiry time and status message are written back into them.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telriza.app.luopanapi.CorsActivateConfirmContinuation
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.session.CorrectionSource
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.SessionState
import com.telriza.app.settings.AccountPrefs
import com.telriza.app.settings.NtripSettings
import com.telriza.app.track.Track

suspend fun reportSessionChange(
    phase: SessionState,
    diff: CorrectionSource,
    repo: LuopanRepository,
    tab: MutableState<String>,
    link: State<LinkState>,
    host: MutableState<String>,
    port: MutableState<String>,
    mount: MutableState<String>,
    user: MutableState<String>,
    pwd: MutableState<String>,
    expireAt: MutableState<String>,
    corsMsg: MutableState<String?>
) {
    // 埋点：连接结果。
    when (phase) {
        // A LINKED session with correction source NONE is reported as "no_diff" rather than
        // "success". A missing hint is sent as an empty string.
        SessionState.LINKED -> Track.track("rtk_connect_result", mapOf(
            "result" to (if (diff == CorrectionSource.NONE) "no_diff" else "success"),
            "mode" to tab.value, "diff" to diff.name.lowercase(),
            "hint" to (link.value.hint?.name ?: "")
        ))
        // The failure reason is the first entry of the link log, or an empty string when the log
        // is empty.
        SessionState.ERROR -> Track.track("rtk_connect_result", mapOf(
            "result" to "fail", "mode" to tab.value, "diff" to diff.name.lowercase(),
            "reason" to (link.value.log.firstOrNull() ?: "")
        ))
        else -> {}
    }
    if (phase != SessionState.LINKED || diff != CorrectionSource.CORS) return
    // CORS 连接成功才保存 NTRIP 参数并做激活对账。
    val hostV = host.value.trim(); val portV = port.value.trim()
    // The password is saved as typed, while the other four fields are trimmed first.
    val mountV = mount.value.trim(); val userV = user.value.trim(); val pwdV = pwd.value
    NtripSettings.saveConfig(hostV, portV, mountV, userV, pwdV)
    // Reconciliation needs a positive account id. It is skipped once the account is marked
    // activated, so it repeats on each CORS link until it succeeds.
    val aid = AccountPrefs.getAccountId()
    // 连上 CORS 即视为开始计时：调激活对账接口拿 effectiveExpireTime 并本地保存。
    if (aid > 0 && !AccountPrefs.isActivated()) {
        val eff = repo.callWithRetry { CorsActivateConfirmContinuation(repo, aid)() }.data
        // When the call returns no data, nothing is stored and the account stays unactivated, so
        // the next CORS link tries again.
        if (eff != null) {
            AccountPrefs.setExpire(eff.effectiveExpireTime ?: "")
            AccountPrefs.markActivated()
            expireAt.value = eff.effectiveExpireTime ?: ""
            // A null or blank expiry still marks the account activated, but the status message is
            // left unchanged.
            if (expireAt.value.isNotBlank()) corsMsg.value = "已连接并开始计时"
        }
    }
}

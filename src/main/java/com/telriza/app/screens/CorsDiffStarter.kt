/*
 * Starts differential corrections from the CORS account the user typed in, once the link is up and
 * nothing else is supplying corrections.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.rtk.session.CorrectionSource
import kotlinx.coroutines.delay

/**
 * 连接就绪（LINKED）、尚无差分源、没有进行中的会话且已填 CORS 账号时，
 * 等 1.2s 后用填写的账号启用差分（端口无法解析时用 8002）。
 */
suspend fun corsDiffStarter(
    phase: com.telriza.app.rtk.session.SessionState,
    diff: CorrectionSource,
    vm: com.telriza.app.ui.RtkViewModel,
    corsFilled: Boolean,
    hostState: MutableState<String>,
    portState: MutableState<String>,
    mountState: MutableState<String>,
    userState: MutableState<String>,
    pwdState: MutableState<String>,
    ctx: Context,
) {
    if (phase != com.telriza.app.rtk.session.SessionState.LINKED) return
    // This returns early if a correction source is already set or a session is running, so an
    // existing setup is never replaced.
    if (diff != CorrectionSource.NONE || vm.isSessionActive()) return
    if (!corsFilled) return
    // After this wait the phase and session checks are not repeated. The fields are read only
    // after the delay, so edits made during it are used.
    delay(1200)
    val c = com.telriza.app.rtk.ntrip.NtripConfig(
        hostState.value.trim(),
        portState.value.trim().toIntOrNull() ?: 8002,
        mountState.value.trim(),
        userState.value.trim(),
        pwdState.value,
    )
    // The toast appears only when applyNtripConfig reports that the config was accepted.
    if (vm.applyNtripConfig(c)) showToast(ctx, "正在用你填的 CORS 账号启用差分…")
}

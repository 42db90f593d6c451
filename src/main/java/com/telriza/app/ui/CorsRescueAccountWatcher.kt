/*
 * Acts only when the session is linked, has no differential and no CORS is active, and
 * computeFacts on the form says rescue is needed. It then waits 1.2 s and restores with the form's
 * account.
 */
package com.telriza.app.ui

import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.SessionPhase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** 已连接但没有差分时，用表单里填的 CORS 账号自动启用差分。 */
internal suspend fun CorsRescue.watchCorsRescueAccount() {
    combine(keys, form) { key, f -> key to f }.collectLatest { (key, f) ->
        if (key.phase != SessionPhase.LINKED || key.diff != DiffSource.NONE || host.hasCors) return@collectLatest
        val facts = computeFacts(f, now())
        if (!facts.needsRescue) return@collectLatest
        // A change to the key or form cancels this wait, so rapid edits restore at most once.
        delay(1200L)
        if (host.restore(f.toNtripConfig())) {
            notice("正在用你填的 CORS 账号启用差分…")
        }
    }
}

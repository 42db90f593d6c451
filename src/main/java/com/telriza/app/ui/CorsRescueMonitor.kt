/*
 * Decides what to do about a CORS connection problem: show a prompt, or switch to an account the
 * user owns. Each new pair of issue and retry tick restarts a loop. The loop classifies the issue,
 * waits out the rule layer's debounce, and looks up the user's accounts if the issue kind needs
 * it, caching the result per kind in lookups. It then shows or clears a prompt, or saves the
 * account and restores or reconnects. A failed lookup waits eight seconds, leaves the loop and
 * increments retryTick, which starts a fresh pass.
 */
package com.telriza.app.ui

import com.telriza.app.member.MemberDates
import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.SessionPhase
import com.telriza.app.track.Track
import app.cors.CorsIssue
import app.cors.CorsIssueRules
import app.cors.CorsUtils
import app.cors.CorsUtils.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/** 名下挽救自动触发器。监听 CORS 连接异常信号，由规则层决定提示项或换用名下账号。 */
internal suspend fun CorsRescue.monitorCorsRescue(scope: CoroutineScope) {
    // Because retryTick is combined in, incrementing it re-runs the body even when the issue is
    // unchanged.
    combine(issueKeys, retryTick) { issue, tick -> issue to tick }.collectLatest { (issue, _) ->
        val startedAt = now()
        while (true) {
            val nowMs = now()
            val accountState = buildLookupArgs(issue, nowMs, startedAt, null, false)
            val issueKind = CorsIssueRules.classifyIssue(accountState)
            if (issueKind == null) {
                resetPending()
                // Polling continues only while the session's differential source is CORS;
                // otherwise this emission ends.
                if (issue.diff != DiffSource.CORS) return@collectLatest
                delay(1000L)
                continue
            }
            val remaining = CorsIssueRules.debounceRemainingMs(accountState)
            // After sleeping, the state is rebuilt and reclassified from scratch rather than acted
            // on directly.
            if (remaining > 0L) {
                delay(remaining)
                continue
            }

            val needsLookup = issueKind in CorsIssueRules.needsLookup
            // A cached result for this kind is reused. Failed results are never stored, so they
            // are fetched again.
            val lookup = if (needsLookup) lookups[issueKind] ?: lookupAccount(issueKind) else null
            val pickedPrompt: CorsIssue?
            if (lookup == null) {
                pickedPrompt = CorsIssueRules.promptIssue(accountState)
                val reason = issue.failure?.let { "${it.kind.name} ${it.code ?: "-"} ${it.detail}" }
                    ?: "差分静默 ${(host.silentMs() ?: 0L) / 1000} 秒"
                log("CORS 连接异常 $reason ⇒ ${pickedPrompt?.id ?: "none"}")
                if (pickedPrompt != null) {
                    Track.track("cors_need_prompt", mapOf("action" to "prompt", "issue" to pickedPrompt.id))
                }
            } else {
                // Throws if the passed scope was cancelled during the lookup, so a stale result is
                // not acted on.
                scope.ensureActive()
                if (lookup.failed) {
                    log(
                        "查询名下账号失败(${lookup.message ?: "网络异常"})，稍后重试 ⇒ none",
                    )
                    delay(8000L)
                    // 退出本轮，递增 retryTick 以重新触发
                    break
                }

                lookups[issueKind] = lookup
                val pickedAccount = lookup.account
                // Only AUTH or REJECTED issues can count as the same account, and only when the
                // config uses the user's own account. Ids are compared trimmed and without regard
                // to case, so " Abc" matches "abc".
                val sameAccount = (issueKind == CorsIssue.AUTH || issueKind == CorsIssue.REJECTED) &&
                    pickedAccount != null && issue.config.usesOwnAccount &&
                    pickedAccount.accountId.trim().equals(form.value.user.trim(), ignoreCase = true)
                // 名下有另一个未过期的号才换用，否则提示续费
                val action = if (pickedAccount != null && !sameAccount) {
                    val expiry = pickedAccount.expiresAt?.trim().orEmpty()
                    if (expiry.isNotEmpty()) {
                        val expiryMs = CorsUtils.parseExpiryMs(expiry)
                        // An expiry equal to now counts as expired. An expiry that parses to null
                        // still leads to Switch.
                        if (expiryMs != null && expiryMs <= nowMs) Action.Refill else Action.Switch
                    } else {
                        Action.Switch
                    }
                } else {
                    Action.Refill
                }
                val useAccount = action == Action.Switch
                // The state is rebuilt with the lookup and chosen action, so the prompt reflects
                // the switch or refill decision.
                val actionState = buildLookupArgs(issue, nowMs, startedAt, lookup, useAccount)
                pickedPrompt = CorsIssueRules.promptIssue(actionState)
                val stateLabel = when {
                    sameAccount -> "名下只有同一个号 ${pickedAccount!!.accountId}"
                    pickedAccount == null -> "名下没有可用的 CORS 账号"
                    else -> {
                        val expiryLabel = pickedAccount.expiresAt?.takeIf { !it.isBlank() }
                            ?.let { " · 有效至 ${MemberDates.formatExpiry(it)}" } ?: " · 未激活"
                        "查到账号 ${pickedAccount.accountId}$expiryLabel"
                    }
                }
                val pendingLabel = lookup.pending?.let { " · 未支付订单 ${it.days}" }.orEmpty()
                val actionKey = action.key
                val issueKeyName = pickedPrompt?.id ?: "none"
                log("$stateLabel$pendingLabel ⇒ $actionKey/$issueKeyName")
                // With no prompt picked, the issue kind's id is tracked instead.
                Track.track("cors_need_prompt", mapOf("action" to actionKey, "issue" to (pickedPrompt?.id ?: issueKind.id)))
                if (issueKind == CorsIssue.AUTH) {
                    Track.track("cors_auth_fail_prompt", mapOf("action" to action.key, "same_account" to sameAccount))
                }

                if (useAccount) {
                    // This is non-null here because Switch is only chosen when pickedAccount !=
                    // null.
                    val account = pickedAccount!!
                    saveAccount(account)
                    // If linked with no differential, restore is tried first without dropping the
                    // link; reconnect is used only when it returns false.
                    if (issue.phase == SessionPhase.LINKED && issue.diff == DiffSource.NONE) {
                        if (host.restore(configFor(account))) {
                            notice("已恢复你的 CORS 账号 ${account.accountId}，正在启用差分…")
                        } else {
                            notice("已恢复你的 CORS 账号 ${account.accountId}，正在重连以启用差分…")
                            host.reconnect(configFor(account))
                        }
                    } else {
                        notice("已换用你名下的 CORS 账号 ${account.accountId}，正在重连…")
                        host.reconnect(configFor(account))
                    }
                    // After switching, this emission ends; a later issue or tick restarts
                    // monitoring.
                    return@collectLatest
                }
            }

            if (pickedPrompt != null) {
                showPrompt(pickedPrompt, promptContext(lookup))
            } else {
                resetPending()
            }
            if (issue.diff != DiffSource.CORS) return@collectLatest
            delay(1000L)
        }
        // Reached only through the lookup-failure break.
        retryTick.update { it + 1 }
    }
}

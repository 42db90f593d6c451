/*
 * Derives at most one account issue from a snapshot of session, failure, account and order state,
 * checking signals in a fixed priority order. classifyIssue does the matching, and
 * debounceRemainingMs and promptIssue each call it again on the same Input rather than sharing a
 * result. The caller supplies every time value (nowMs, issueSinceMs, rtcmSilentMs), so results
 * depend only on the Input passed in.
 */
package app.cors

import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.SessionFailure
import com.telriza.app.rtk.session.SessionFailure.CorsStage.CORS_CONFIG
import com.telriza.app.rtk.session.SessionFailure.CorsStage.CORS_CONNECT
import com.telriza.app.rtk.session.SessionFailure.CorsStage.CORS_LOGIN
import com.telriza.app.rtk.session.SessionPhase
import app.cors.CorsIssue.AUTH
import app.cors.CorsIssue.BAD_CONFIG
import app.cors.CorsIssue.EXPIRED
import app.cors.CorsIssue.NET
import app.cors.CorsIssue.NO_ACCOUNT
import app.cors.CorsIssue.NO_DATA
import app.cors.CorsIssue.REJECTED
import app.cors.CorsIssue.UNPAID
import java.util.Locale

/**
 * 账号问题判定的纯函数实现（无 I/O、不碰 Android），按判定优先级逐条匹配：
 * UNPAID（有待支付订单）→ EXPIRED（平台账号已到期）→ AUTH（CORS 登录 401 或 unauthorized）→
 * REJECTED（登录被拒绝，非平台账号按 NET 处理）→ BAD_CONFIG（CORS 配置错误或登录 404）→ NET（连接失败）→
 * NO_DATA（CORS 差分持续无数据）→ NO_ACCOUNT（已连接但无差分源、无 CORS 且无表单账号）。
 */
object CorsIssueRules {

    /** UNPAID 判定用的待支付订单。 */
    data class PendingOrder(val orderNo: String, val days: Int, val amount: String, val atMs: Long?)
    /** 判定账号问题所需的输入状态。 */
    data class Input(
        val phase: SessionPhase,
        val diffSource: DiffSource,
        val failure: SessionFailure?,
        val hasCors: Boolean,
        val isPlatformAccount: Boolean,
        val expireAt: Long?,
        val nowMs: Long,
        val pendingOrder: PendingOrder?,
        val lastUnpaidOrder: PendingOrder?,
        val rtcmSilentMs: Long?,
        val issueSinceMs: Long?,
        val hasFormAccount: Boolean,
        val lookupFailed: Boolean,
        val accountFound: Boolean,
    )
    /**
     * promptIssue suppresses these issues when the account lookup failed or already found an
     * account.
     */
    val NEEDS_LOOKUP: Set<CorsIssue> =
        setOf(UNPAID, EXPIRED, AUTH, REJECTED, NO_ACCOUNT)
    /** CORS 差分持续无数据达到此时长（30s）判为 NO_DATA */
    const val NO_DATA_MS = 30_000L
    /** 需缓冲问题的持续时长（5s），过滤网络抖动 */
    const val DEBOUNCE_MS = 5_000L
    /** 最近未支付订单的有效窗口（1 天）：超过后不再按待支付提示 */
    const val UNPAID_WINDOW_MS = 86_400_000L
    /** 需持续 [DEBOUNCE_MS] 才提示的问题：REJECTED / BAD_CONFIG / NET，过滤网络抖动。 */
    private val DEBOUNCED: Set<CorsIssue> = setOf(REJECTED, BAD_CONFIG, NET)
    /** 视为 CORS 故障的失败阶段，其它阶段的失败忽略 */
    private val CORS_STAGES: Set<SessionFailure.CorsStage> =
        setOf(CORS_LOGIN, CORS_CONNECT, CORS_CONFIG)

    /** 按优先级判定。返回 null 表示无账号问题。 */
    fun classifyIssue(input: Input): CorsIssue? {
        
        // No issue is reported while idle or still connecting.
        if (input.phase == SessionPhase.IDLE || input.phase == SessionPhase.CONNECTING) return null
        
        // With device differential data, CORS failures are never reported.
        if (input.diffSource == DiffSource.DEVICE) return null
        val silent = input.rtcmSilentMs
        // A CORS source that has been silent for under 30s (or never measured) returns early, so a
        // CORS failure is ignored while data still flows. For example, silent = 12000 gives null.
        if (input.diffSource == DiffSource.CORS && (silent == null || silent < NO_DATA_MS)) return null

        // Failures from non-CORS stages are treated as no failure at all.
        val failure = input.failure?.takeIf { it.stage in CORS_STAGES }

        // Login 401, or a message containing "unauthorized" in any case, counts as an auth
        // failure.
        val authFailed = failure != null && failure.stage == CORS_LOGIN &&
                (failure.code == 401 ||
                        failure.message.lowercase(Locale.ROOT).contains("unauthorized"))
        // A login 404 whose message also says "unauthorized" sets both flags, but AUTH wins by the
        // later check order.
        val badConfig = failure?.let {
            it.stage == CORS_CONFIG || (it.stage == CORS_LOGIN && it.code == 404)
        } ?: false
        // Any other login failure is a rejection.
        val rejected = failure != null && failure.stage == CORS_LOGIN && !authFailed && !badConfig
        val connectFailed = failure != null && failure.stage == CORS_CONNECT
        // Past the early return, a CORS source here always has silent >= NO_DATA_MS.
        val silentNoData = input.diffSource == DiffSource.CORS && silent != null && silent >= NO_DATA_MS
        val linkedNoSource = input.phase == SessionPhase.LINKED &&
                input.diffSource == DiffSource.NONE && !input.hasCors

        // At least one signal must be present before orders or expiry are even considered.
        if (failure == null && !silentNoData && !linkedNoSource) return null

        // Only users without a form account, or on a platform account, can get UNPAID.
        val unpaid = !input.hasFormAccount || input.isPlatformAccount
            // A current pending order always counts. The last unpaid order counts only if it has
            // no timestamp or its age is 0..86,400,000 ms. An age of 90,000,000 is ignored, and so
            // is a timestamp in the future.
            if (unpaid && (input.pendingOrder ?: input.lastUnpaidOrder
                        ?.takeIf { it.atMs == null || (input.nowMs - it.atMs) in 0..UNPAID_WINDOW_MS })
                != null
        ) {
            return UNPAID
        }

        // 平台账号已到期
        if (input.isPlatformAccount && input.expireAt != null && input.expireAt <= input.nowMs) return EXPIRED
        
        if (authFailed) return AUTH
        // A rejected login on a non-platform account is shown as a network issue.
        if (rejected) return if (input.isPlatformAccount) REJECTED else NET
        if (badConfig) return BAD_CONFIG
        if (connectFailed) return NET
        if (silentNoData) return NO_DATA
        // A linked session with no source gets NO_ACCOUNT only without a form account; otherwise
        // the result is null.
        if (linkedNoSource && !input.hasFormAccount) return NO_ACCOUNT
        return null
    }

    /**
     * 账号问题的剩余缓冲时长：返回 > 0 表示该问题属于 [DEBOUNCED] 并仍在缓冲期中，
     * 还需再等这些 ms；为 0 表示不需缓冲（非缓冲问题或已过缓冲）。
     */
    fun debounceRemainingMs(input: Input): Long {
        val issue = classifyIssue(input) ?: return 0L
        if (issue !in DEBOUNCED) return 0L
        // A missing start time counts as starting now, giving the full 5000 ms. With since = now -
        // 2000, 3000 remains.
        val since = input.issueSinceMs ?: input.nowMs
        val remaining = DEBOUNCE_MS - (input.nowMs - since)
        return if (remaining > 0) remaining else 0L
    }

    /** 返回应弹窗提示的问题：[NEEDS_LOOKUP] 中的问题在查询失败或已找到账号时不提示，仍在缓冲期时也不提示。 */
    fun promptIssue(input: Input): CorsIssue? {
        val issue = classifyIssue(input) ?: return null
        // The lookup filter runs before debounce, but both must pass for a prompt.
        if (issue in NEEDS_LOOKUP && (input.lookupFailed || input.accountFound)) return null
        if (debounceRemainingMs(input) > 0) return null
        return issue
    }
}

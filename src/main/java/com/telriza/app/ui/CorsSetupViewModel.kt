/*
 * Watches the link state and the CORS form, works out after a debounce whether there is a CORS
 * problem, and for that problem queries the user's own CORS account through the repository. If an
 * account comes back, it is saved and connected straight away; otherwise a prompt is set in
 * `state`. Three coroutines started in init on the injected scope share the lookup cache, the gate
 * and `retryTick`. Failed lookups and the expiry poll both bump `retryTick` to make detection run
 * again. One-shot events in `state` take ids from one counter, and the UI clears them with
 * consumeEvent.
 */
package com.telriza.app.ui

import app.cors.CorsAccountDto
import app.cors.CorsIssue
import app.cors.CorsIssueCtx
import app.cors.CorsIssuePrompt
import app.cors.CorsIssueRules
import app.cors.CorsOrderDto
import app.cors.CorsUtils
import app.cors.IssuePromptTracker
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.rtk.ntrip.NtripConfig
import com.telriza.app.rtk.session.DiffSource
import com.telriza.app.rtk.session.LinkState
import com.telriza.app.rtk.session.SessionFailure
import com.telriza.app.rtk.session.SessionHint
import com.telriza.app.rtk.session.SessionPhase
import com.telriza.app.settings.AccountStore
import com.telriza.app.track.Track
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * CORS 设置助理 ViewModel:连接状态 + 表单 → 问题识别 → 查询名下账号 → 自动挂接或弹出提示.
 *
 * 三个 effect:
 *  · `collectLatest(keys)` — 连接稳态 effect:连接阶段变化并稳定后清掉未固定的提示
 *  · `collectLatest(issueKeys)` — 问题识别 + 查询副作用
 *  · 到期轮询 effect:每 [TICK_MS] 检查表单账号是否到期
 */
class CorsSetupViewModel(
    private val scope: CoroutineScope,
    private val link: StateFlow<LinkState>,
    private val host: CorsHost,
    /** 注入点:可替换为测试桩. */
    private val repo: LuopanRepository = LuopanRepository(),
    private val now: () -> Long = { System.currentTimeMillis() },
) {

    interface CorsHost {
        /** 把一条状态写进状态行。 */
        fun showStatus(text: String)

        /** 用一份即刻算出的 session 配置直接挂 CORS。 */
        fun tryConnect(session: NtripConfig): Boolean

        /** 后备:由宿主按给定配置挂 CORS。 */
        fun connect(config: NtripConfig)

        /** 最近的差分时间戳;没有时 null。 */
        fun latestTimestamp(): Long?

        /** 设备当前是否在线。 */
        fun isOnline(): Boolean

        /** 当前的 NTRIP/CORS 连接配置;null 表示没有。 */
        fun currentConfig(): NtripConfig?
    }

    /** 上次写进状态行的备注,相同内容不重复写. */
    private var lastNote: String? = null
    /** 事件序号;filled / toast / activated 共享同一序号空间(单调递增). */
    private var seq: Long = 0

    // Starts with no prompt and no pending filled, toast or activated events.
    private val _state = MutableStateFlow(RescueState(null, null, null, null))

    val state: StateFlow<RescueState> = _state

    /** CORS 设置卡表单(用户名/口令/Host/端口/挂载点). */
    val form: MutableStateFlow<CorsForm> = MutableStateFlow(CorsForm())

    /** 查询名下账号时使用的区域,默认 1. */
    @Volatile private var region: Int = 1

    /** 每次递增都让问题识别重跑一次. */
    private val retryTick = MutableStateFlow(0)

    // setPhase shows a prompt for an issue only when this tracker's shown call returns true, and
    // reset clears what it has recorded.
    private val gate = IssuePromptTracker()

    /** 按问题缓存的名下账号查询结果. */
    private val lookups = HashMap<CorsIssue, Lookup>()

    // distinctUntilChanged means only a real change of phase, diff or hint restarts the settle
    // timer.
    private val keys: Flow<Key> =
        link.map { Key(it.phase, it.diff, it.hint) }.distinctUntilChanged()

    // now() is read only when link or form emits, so the expired flag in the key can go stale
    // while nothing changes; the expiry poll covers that case.
    private val issueKeys: Flow<IssueKey> =
        combine(link, form) { linkState, current ->
            IssueKey(linkState.phase, linkState.diff, linkState.hasCors, linkState.failure, computeFacts(current, now()))
        }.distinctUntilChanged()

    init {
        // 连接稳态:阶段/差分/提示变化并稳定后,清掉未固定的旧提示
        scope.launch {
            // collectLatest cancels the pending delay whenever a new key arrives, so resetPending
            // runs only after 600 ms with no change.
            keys.collectLatest {
                delay(RECONNECT_SETTLE_MS)
                resetPending()
            }
        }
        // 问题识别 + 查询:先查名下账号,有号直接挂接,没有再弹提示
        scope.launch {
            // Each change to retryTick re-emits the latest key, so detection runs again even when
            // the key is equal. collectLatest cancels any lookup or retry wait still in flight
            // when a new value arrives.
            combine(issueKeys, retryTick) { key, _ -> key }.collectLatest { key ->
                delay(FORM_DEBOUNCE_MS)
                // Captured once so that both detect calls get the same start time.
                val since = now()
                // The first pass has no lookup and settled=false; a null result means no issue,
                // and this run stops.
                val issue = CorsIssueRules.detect(buildRuleInput(key, now(), since, null, false))
                    ?: return@collectLatest
                // Results are cached per issue, so repeated emissions for the same issue do not
                // query again; only failed entries are removed below.
                val lookup = lookups[issue] ?: pullAccount(issue).also { lookups[issue] = it }
                val account = lookup.account
                if (account != null) {
                    saveAccount(account)
                    lookup.message?.let { setNotice(it) }
                    val config = toNtripConfig(account)
                    // The immediate tryConnect path is tried first, and host.connect is used only
                    // when it returns false.
                    if (!host.tryConnect(config)) host.connect(config)
                    return@collectLatest
                }
                lookup.message?.let { note(it) }
                // The second pass includes the lookup result with settled=true, so it may confirm
                // a different issue or none.
                val confirmed = CorsIssueRules.detect(buildRuleInput(key, now(), since, lookup, true))
                if (confirmed != null) setPhase(confirmed, buildIssueCtx(lookup))
                // On failure it waits 8 s, drops the cached entry and bumps retryTick, so the next
                // run queries again. A new key during the wait cancels this step and leaves the
                // failed entry cached.
                if (lookup.failed) {
                    delay(LOOKUP_RETRY_MS)
                    lookups.remove(issue)
                    retryTick.update { it + 1 }
                }
            }
        }
        // 到期轮询:表单账号刚到期时让问题识别重跑
        scope.launch {
            // Only a change from not expired to expired bumps retryTick, so an expired form
            // triggers one rerun and not one every second.
            var wasExpired = false
            while (true) {
                val expired = isFormExpired()
                if (expired && !wasExpired) retryTick.update { it + 1 }
                wasExpired = expired
                delay(TICK_MS)
            }
        }
    }

    /** 表单状态判断. */
    internal data class FormFacts(
        /** 表单已填齐. */
        val filled: Boolean,
        /** 表单 user 匹配 app 本地存储的账号. */
        val platform: Boolean,
        /** 表单匹配本地账号且到期时间已过. */
        val expired: Boolean,
    ) {
        /**
         * Ready means all fields are filled and the matching local account has not expired.
         */
        val isReady: Boolean get() = filled && !expired
    }

    // Platform requires a valid form whose user matches the stored account. Expired means the
    // parsed stored expire time is at or before now; for example, expire 1000 with now 1000 counts
    // as expired. A null parse result counts as not expired.
    private fun computeFacts(form: CorsForm, now: Long): FormFacts {
        val isPlatform = form.isValid && AccountStore.matchesUsername(form.user)
        val expire = if (isPlatform) CorsUtils.parseTimeMillis(AccountStore.getExpire().trim()) else null
        return FormFacts(filled = form.isValid, platform = isPlatform, expired = expire != null && expire <= now)
    }

    // Pushes a toast event with a fresh id from the shared counter.
    private fun setNotice(text: String) {
        _state.update { it.copy(toast = RescueEvent(nextSeq(), text)) }
    }

    /** 把查到的账号存进 AccountStore 并推 filled 事件. */
    private fun saveAccount(account: CorsAccountDto) {
        // The account id is stored as the username, and the raw username is kept separately.
        AccountStore.saveAccount(
            username = account.accountId,
            expire = account.effectiveExpireTime,
            duration = account.durationText,
            usernameRaw = account.username,
        )
        // The filled event carries the whole account so the UI can fill in the form.
        _state.update { it.copy(filled = RescueEvent(nextSeq(), account)) }
    }

    private fun toNtripConfig(account: CorsAccountDto): NtripConfig =
        NtripConfig(account.host, account.port, account.mountpoint, account.username, account.password)

    /** 相同内容的备注只写一次状态行. */
    private fun note(text: String) {
        // Repeated identical notes are skipped until reset clears lastNote.
        if (text != lastNote) {
            lastNote = text
            host.showStatus(text)
        }
    }

    /** 提示里用到的参数:用户名为空时取当前连接配置;待付订单优先取查询结果,其次取本地记录. */
    private fun buildIssueCtx(lookup: Lookup?): CorsIssueCtx {
        // Host, mountpoint and port come from the live connection config when there is one,
        // otherwise from the trimmed form. The username is taken from the form first and from the
        // config second.
        val current = form.value
        val config = host.currentConfig()
        val pending = lookup?.pending ?: AccountStore.getUnpaid()
        val username = current.user.trim().ifBlank { config?.user ?: "" }
        return CorsIssueCtx(
            username,
            AccountStore.getExpire(),
            pending?.orderNo ?: "",
            pending?.days ?: 0,
            pending?.amount ?: "",
            config?.host ?: current.host.trim(),
            config?.mountpoint ?: current.mount.trim(),
            config?.port?.toString() ?: current.port.trim(),
        )
    }

    // The stored expire time is used only when the form matches the local account. The lookup's
    // pending order and the locally stored unpaid order are both passed, so the rules can compare
    // them.
    private fun buildRuleInput(
        key: IssueKey,
        now: Long,
        since: Long,
        lookup: Lookup?,
        settled: Boolean,
    ): CorsIssueRules.Input {
        val expireAt = if (key.form.platform) {
            CorsUtils.parseTimeMillis(AccountStore.getExpire().trim())
        } else {
            null
        }
        return CorsIssueRules.Input(
            key.phase,
            key.diff,
            key.failure,
            key.hasCors,
            key.form.platform,
            expireAt,
            now,
            lookup?.pending,
            AccountStore.getUnpaid(),
            host.latestTimestamp(),
            since,
            key.form.filled,
            lookup?.failed ?: false,
            settled,
        )
    }

    /** 查询名下的 CORS 账号;code 为 -1 或请求出错视为查询失败. */
    private suspend fun pullAccount(issue: CorsIssue): Lookup {
        // The status text depends on the issue being looked up; any other issue gets the generic
        // text.
        host.showStatus(
            when (issue) {
                CorsIssue.NO_ACCOUNT -> "设备不给差分，正在查询你名下的 CORS 账号\u2026"
                CorsIssue.AUTH -> "CORS 账号被拒(401)，正在查询名下账号\u2026"
                CorsIssue.REJECTED -> "差分服务器登录前断开，正在查询名下账号\u2026"
                CorsIssue.EXPIRED -> "本地 CORS 账号已到期，正在查询名下有没有新号\u2026"
                CorsIssue.UNPAID -> "有未支付的 CORS 订单，正在查询名下账号\u2026"
                else -> "正在查询名下的 CORS 账号\u2026"
            }
        )
        // Any exception other than cancellation becomes null, which then counts as a failed lookup.
        val res = runCatching { repo.myCorsAccount(region) }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
        // A response without an account that is not a failure means the user has no account, and
        // in that case no retry is scheduled.
        val failed = res == null || res.code == -1
        val account = res?.data?.account
        val pending = res?.data?.unpaid?.order
        return Lookup(account, failed, pending, res?.message)
    }

    // One counter feeds filled, toast and activated, so an id names exactly one event.
    fun nextSeq(): Long = ++seq

    // A prompt that is already showing the same issue is left unchanged, args included.
    private fun setPhase(issue: CorsIssue, args: CorsIssueCtx) {
        // 同一问题已在显示时不动.
        if (_state.value.buy?.issue != issue) {
            // 问题换了:固定(pinned)的提示不被替换,其余先清掉.
            _state.value.buy?.let { h ->
                if (h.pinned) return
                // The old prompt is cleared before the gate check, so if the gate refuses, no
                // prompt remains.
                _state.update { it.copy(buy = null) }
            }
            // 每个问题须经 gate 放行才显示.
            if (!gate.shown(issue)) return
            _state.update {
                it.copy(buy = CorsIssuePrompt(issue, args, false))
            }
        }
    }

    /** 清掉当前未固定的提示. */
    private fun resetPending() {
        // Pinned prompts, such as the one set by onPayCancelled, survive the settle reset.
        _state.value.buy?.takeIf { !it.pinned }?.let {
            _state.update { st -> st.copy(buy = null) }
        }
    }

    /** 问题识别输入. */
    private data class IssueKey(
        val phase: SessionPhase,
        val diff: DiffSource,
        val hasCors: Boolean,
        val failure: SessionFailure?,
        val form: FormFacts,
    )

    /** 连接稳态 effect 的驱动输入. */
    private data class Key(
        val phase: SessionPhase,
        val diff: DiffSource,
        val hint: SessionHint?,
    )

    /** 名下账号查询结果. */
    private data class Lookup(
        val account: CorsAccountDto?,
        val failed: Boolean,
        val pending: CorsIssueRules.PendingOrder?,
        val message: String?,
    )

    // Example timing: a form edit waits 1.2 s before detection; a failed lookup is retried 8 s
    // after the second detect pass.
    companion object {
        /** 到期轮询间隔. */
        const val TICK_MS: Long = 1_000
        /** 连接状态变化后等待稳定的时间. */
        const val RECONNECT_SETTLE_MS: Long = 600
        /** 表单/连接变化到问题识别之间的去抖窗口. */
        const val FORM_DEBOUNCE_MS: Long = 1_200
        /** 查询失败后隔多久重查. */
        const val LOOKUP_RETRY_MS: Long = 8_000
    }

    /**
     * 手动重试 CORS 连接:清掉当前 [CorsIssuePrompt],按当前连接配置(没有则用已填齐的表单)重新挂接.
     */
    fun retryReconnect() {
        // Clears the prompt even when it is pinned.
        _state.update { it.copy(buy = null) }
        // Falls back to a complete form; with neither available it returns after clearing the
        // prompt, without connecting.
        val config = host.currentConfig()
            ?: form.value.takeIf { it.isValid }?.toNtripConfig()
            ?: return
        host.showStatus("用户点了重试，重新挂接 CORS\u2026")
        if (!host.tryConnect(config)) host.connect(config)
    }

    /** 支付未完成:把订单记为未支付,并固定显示 UNPAID 提示. */
    fun onPayCancelled(od: CorsOrderDto) {
        AccountStore.saveUnpaid(od.days, now(), od.orderNo, od.amount)
        val issue = CorsIssue.UNPAID
        // Registers UNPAID with the gate, but the return value is ignored. The prompt below is set
        // in every case and is pinned, so setPhase and resetPending will not replace it.
        gate.shown(issue)
        host.showStatus("支付未完成(订单 " + od.orderNo + " · " + od.days + " 天 ¥" + od.amount + ")，记为未支付 ⇒ unpaid")
        Track.track("cors_need_prompt", mapOf("action" to "prompt", "issue" to issue.key, "source" to "pay_cancel"))
        _state.update {
            it.copy(
                buy = CorsIssuePrompt(
                    CorsIssue.UNPAID,
                    CorsIssueCtx(orderNo = od.orderNo, days = od.days, amount = od.amount),
                    true,
                )
            )
        }
    }

    /** 全部重置:放行记录、查询缓存、备注与当前提示. */
    fun reset() {
        // After this every issue goes through the gate again and is queried again.
        gate.reset()
        lookups.clear()
        lastNote = null
        _state.update { it.copy(buy = null) }
    }

    fun setRegion(region: Int) {
        // Only later queries use the new region; results already cached are kept.
        this.region = region
    }

    /** 消费序号为 [id] 的事件. */
    fun consumeEvent(id: Long) {
        // Each slot is cleared only if its id matches, so consuming one event leaves the other two
        // as they are.
        _state.update {
            it.copy(
                filled = it.filled?.takeIf { e -> e.id != id },
                toast = it.toast?.takeIf { e -> e.id != id },
                activated = it.activated?.takeIf { e -> e.id != id },
            )
        }
    }

    fun dismiss() {
        // Clears the prompt even when it is pinned.
        _state.update { it.copy(buy = null) }
    }

    // Reads the clock at call time, unlike the value held in IssueKey.
    fun isFormExpired(): Boolean = computeFacts(form.value, now()).expired

    /** 清掉本地未支付记录和查询缓存;当前是 UNPAID 提示时一并关掉. */
    fun clearUnpaid() {
        // Clearing the cache makes the next detection query again instead of reusing a cached
        // pending order.
        AccountStore.clearUnpaid()
        lookups.clear()
        _state.update {
            if (it.buy?.issue == CorsIssue.UNPAID) it.copy(buy = null) else it
        }
    }
}

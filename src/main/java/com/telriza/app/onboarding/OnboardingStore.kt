/*
 * Holds onboarding progress, the reward claim and the coach overlay as Compose-observable values,
 * and saves the persistent parts to a private SharedPreferences file. loadState must run first
 * because it binds prefs; until then writers either return early or change memory without saving.
 * A coach run is startCoach, then one advanceCoach per tap until it returns true, which records
 * the stage in done. updateClaim and markClaimed keep claimed and claimedExpire in line with the
 * server's answer.
 */
package com.telriza.app.onboarding

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.telriza.app.RtkApp

object OnboardingStore {
    /**
     * Stays null until loadState runs, and every write below checks it first.
     */
    private var prefs: SharedPreferences? = null

    /** 已完成的上手任务步骤 (Compose-观察) */
    var done by mutableStateOf<Set<OnboardingStep>>(emptySet())
        private set
    /** 30 天奖励是否已领取 (Compose-观察) */
    var claimed by mutableStateOf(false)
        private set
    /** 已领取奖励的到期日; 未领取时为 null */
    var claimedExpire by mutableStateOf<String?>(null)
        private set
    /** 教学遮罩是否在显示 */
    var coachActive by mutableStateOf(false)
        private set
    /** 当前奖励等级 (Compose-观察) */
    var rewardLevel by mutableStateOf("SVIP")
        private set
    /** 是否有待提示的奖励 */
    var pendingReward by mutableStateOf(false)

    /** 已注册的教学高亮目标: key → 区域 */
    val targets = mutableStateMapOf<String, androidx.compose.ui.geometry.Rect>()
    /** 当前教学步骤 (Compose-观察); null = 无教学 */
    var coachStage by mutableStateOf<OnboardingStep?>(null)
        private set
    /** 当前阶段内第几个子步骤(0 基) */
    var subIndex by mutableStateOf(0)
        private set

    /**
     * 推进教学子步骤。返回 true = 本阶段已全部走完(或当前无教学),教学随之结束。
     */
    fun advanceCoach(): Boolean {
        // When no stage is running, this reports the coach as finished so the caller can close it.
        val s = coachStage ?: return true
        val subs = OnboardingSteps.subStepsOf(s)
        // For example, with three sub-steps (lastIndex 2), taps at subIndex 0 and 1 advance and
        // return false, while the tap at 2 finishes the stage.
        if (subIndex < subs.lastIndex) {
            subIndex++
            return false
        }
        // The set is stored as enum names, which loadState maps back to steps.
        if (s !in done) { // 补记该阶段的完成状态
            done = done + s
            prefs?.edit()?.putStringSet("done", done.map { it.name }.toSet())?.apply()
        }
        val nextStage = OnboardingStep.values().getOrNull(s.ordinal + 1)
        // Clearing targets drops the highlight regions registered for the stage that just ended.
        coachActive = false; coachStage = null; targets.clear()
        return true
    }

    /** 读取持久化的上手状态 */
    fun loadState(app: RtkApp) {
        val p = app.applicationContext.getSharedPreferences("rtk_onboarding", Context.MODE_PRIVATE)
        prefs = p
        // Stored names that no longer match an OnboardingStep are dropped instead of failing the
        // whole load.
        done = p.getStringSet("done", emptySet()).orEmpty()
            .mapNotNull { runCatching { OnboardingStep.valueOf(it) }.getOrNull() }.toSet()
        claimed = p.getBoolean("claimed", false)
        claimedExpire = p.getString("claimedExpire", null)
        // The elvis only satisfies the nullable return type of getString, so rewardLevel is never
        // null.
        rewardLevel = p.getString("rewardLevel", "SVIP") ?: "SVIP"
    }

    /** 记录奖励已领取，并记下到期日 */
    fun markClaimed(expireFromServer: String?) {
        // Without prefs nothing changes, including the in-memory flags.
        val p = prefs ?: return
        claimed = true
        claimedExpire = expireFromServer
        p.edit().putBoolean("claimed", true).putString("claimedExpire", expireFromServer).apply()
    }

    /** 与服务端领取状态同步:已领取则记下到期日(服务端未给时沿用已存值),否则清除本地领取记录 */
    fun updateClaim(serverExpire: String?, claimedNow: Boolean) {
        val p = prefs ?: return
        if (claimedNow) {
            // If the server sends no date, the expiry already held locally is kept.
            markClaimed(serverExpire ?: claimedExpire)
        } else if (claimed) {
            // 服务端无领取记录:清除本地领取状态
            claimed = false; claimedExpire = null
            p.edit().putBoolean("claimed", false).remove("claimedExpire").apply()
        }
    }

    /** 记下当前奖励等级(空白或未变化时忽略) */
    @JvmName("updateRewardLevel")
    fun setRewardLevel(level: String) {
        if (level.isBlank() || level == rewardLevel) return
        rewardLevel = level; prefs?.edit()?.putString("rewardLevel", level)?.apply()
    }

    fun markFirstSeen() { prefs?.edit()?.putBoolean("firstSeen", true)?.apply() }

    /** 清空已完成记录 */
    fun resetDone() {
        done = emptySet()
        prefs?.edit()?.putStringSet("done", emptySet())?.apply()
    }

    /** 启动指定阶段的教学 */
    fun startCoach(stage: OnboardingStep) {
        // Every start goes back to the first sub-step and discards targets left from an earlier
        // run.
        coachStage = stage; subIndex = 0; coachActive = true; targets.clear()
    }
    /** 奖励文案,如「30 天 SVIP」 */
    fun getRewardLabel(): String = "30 天 $rewardLevel"
    /** 未见过上手引导且尚未全部完成时为 true */
    fun isFirstVisit(): Boolean {
        val p = prefs ?: return false
        // Once markFirstSeen has saved its flag, this stays false while that key remains.
        if (p.getBoolean("firstSeen", false)) return false
        if (OnboardingSteps.allStagesDone(done)) return false
        return true
    }
    /** 结束当前教学 */
    fun resetCoach() { coachActive = false; coachStage = null; targets.clear() }
}

/*
 * Holds onboarding progress and coach-overlay state as Compose snapshot state, so composables that
 * read these properties recompose when they change. Completed stages, the claim flag and its
 * expiry, and the reward level are also persisted to the rtk_onboarding SharedPreferences. load()
 * must run first, because until then prefs is null and the persisting methods either do nothing or
 * change memory only. Coach state stays in memory: startCoach() opens a stage, advance() steps
 * through its substeps and records the stage as done, and reset() closes it.
 */
package com.telriza.app.onboarding

import android.content.SharedPreferences
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import com.telriza.app.RtkApp

object OnboardingState {
    var done by mutableStateOf<Set<OnboardingStep>>(emptySet())
        private set
    var claimed by mutableStateOf(false)
        private set
    var claimedExpire by mutableStateOf<String?>(null)
        private set
    var coachActive by mutableStateOf(false)
        private set
    var coachStage by mutableStateOf<OnboardingStep?>(null)
        private set
    var pendingReward by mutableStateOf(false)
    var rewardLevel by mutableStateOf("SVIP")
        private set
    var subIndex by mutableStateOf(0)
        private set
    /**
     * Highlight rectangles keyed by target id; starting a coach, resetting and finishing a stage
     * each clear it.
     */
    val targets = mutableStateMapOf<String, Rect>()

    val rewardLabel: String get() = "30 天 " + rewardLevel
    private var prefs: SharedPreferences? = null

    fun load(app: RtkApp) {
        prefs = app.applicationContext.getSharedPreferences("rtk_onboarding", android.content.Context.MODE_PRIVATE)
        // Stored names that match no OnboardingStep make valueOf throw, and they are dropped.
        done = prefs!!.getStringSet("done", emptySet())?.mapNotNull { name ->
            try { OnboardingStep.valueOf(name) } catch (e: Throwable) { null }
        }?.toSet() ?: emptySet()
        claimed = prefs!!.getBoolean("claimed", false)
        claimedExpire = prefs!!.getString("claimedExpire", null)
        rewardLevel = prefs!!.getString("rewardLevel", "SVIP") ?: "SVIP"
    }

    fun markFirstSeen() {
        prefs?.edit()?.putBoolean("firstSeen", true)?.apply()
    }

    fun claim(expire: String?) {
        if (prefs == null) return
        claimed = true
        claimedExpire = expire
        prefs!!.edit().putBoolean("claimed", true).putString("claimedExpire", expire).apply()
    }

    fun updateClaim(expire: String?, claimed: Boolean) {
        if (prefs == null) return
        // A true claim with a null expiry keeps the current expiry; a false claim only clears and
        // persists when currently claimed.
        if (claimed) claim(expire ?: claimedExpire)
        else if (this.claimed) {
            this.claimed = false
            claimedExpire = null
            prefs!!.edit().putBoolean("claimed", false).remove("claimedExpire").apply()
        }
    }

    fun updateRewardLevel(level: String) {
        if (level.isBlank() || level == rewardLevel) return
        rewardLevel = level
        prefs?.edit()?.putString("rewardLevel", level)?.apply()
    }

    /**
     * False before load(); true only when firstSeen was never set and not every stage is done.
     */
    fun shouldShowOnboarding(): Boolean = prefs?.let {
        !it.getBoolean("firstSeen", false) && !OnboardingGuide.allStagesDone(done)
    } ?: false

    fun reset() {
        coachActive = false
        coachStage = null
        targets.clear()
    }

    /** Start the tutorial coach overlay for a specific stage. */
    fun startCoach(stage: OnboardingStep) {
        coachStage = stage
        subIndex = 0
        coachActive = true
        targets.clear()
    }

    fun resetDone() {
        done = emptySet()
        prefs?.edit()?.putStringSet("done", emptySet())?.apply()
    }

    fun advance(): Boolean {
        val stage = coachStage ?: return true
        val substeps = OnboardingGuide.getSubsteps(stage)
        // Returns false while substeps remain: with three substeps, the calls at subIndex 0 and 1
        // step forward and the call at 2 finishes the stage. An empty stage finishes at once,
        // since 0 < -1 is false.
        if (subIndex < substeps.size - 1) {
            subIndex++
            return false
        }
        if (stage !in done) {
            val updatedDone = done + stage
            done = updatedDone
            prefs?.edit()?.putStringSet("done", updatedDone.map(OnboardingStep::name).toSet())?.apply()
        }
        val nextStage = OnboardingStep.values().getOrNull(stage.ordinal + 1)
        coachActive = false
        coachStage = null
        targets.clear()
        return true
    }
}

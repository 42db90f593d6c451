/*
 * Keeps the membership status and config in Compose state, so UI that reads them recomposes when
 * they change, and answers tier and access checks from them. refreshMembership fetches the config
 * first, then the status, through the repository. A 401 with a token sent marks the session
 * expired and leaves the stored status untouched. Tier checks fall back to "register" while no
 * status is loaded. clear resets status and loaded but keeps the last config.
 */
package com.telriza.app.member

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.data.LoginSession
import com.telriza.app.luopanapi.LuopanRepository

object MembershipManager {
    private val status = mutableStateOf<MembershipStatus?>(null)
    private val config = mutableStateOf<MembershipConfig?>(null)
    private val loaded = mutableStateOf(false)
    /**
     * The setter is renamed on the JVM because its default name would clash with
     * setSessionExpired(Boolean).
     */
    @set:JvmName("putSessionExpired") var sessionExpired by mutableStateOf(false)

    fun getCurrentTier(): String = status.value?.effectiveTier ?: "register"
    fun getStatus(): MembershipStatus? = status.value
    fun getConfig(): MembershipConfig? = config.value
    fun isLoaded(): Boolean = loaded.value
    fun isSessionExpired(): Boolean = sessionExpired
    fun isSvip(): Boolean = getCurrentTier() == "SVIP"

    fun setSessionExpired(value: Boolean) {
        sessionExpired = value
    }

    fun updateStatus(v: MembershipStatus) {
        status.value = v
        loaded.value = true
        setSessionExpired(false)
    }

    fun clear() {
        status.value = null
        loaded.value = false
        setSessionExpired(false)
    }

    // 401 returned for a request that carried no token
    fun isUnauthorizedWithoutToken(code: Int, sentToken: String): Boolean = code == 401 && sentToken.isBlank()

    // 401 returned although a token was sent: the session has expired
    fun shouldClearSession(code: Int, sentToken: String): Boolean = code == 401 && !sentToken.isBlank()

    suspend fun refreshMembership(repository: LuopanRepository) {
        val cfg = repository.callWithRetry { repository.fetchMembershipConfig() }
        cfg.data?.let { config.value = it }
        // The token is read before the status call, so a 401 is judged against the token that was
        // actually sent.
        val sentToken = LoginSession.token()
        val membership = repository.callWithRetry { repository.fetchMembershipStatus() }
        // Any 401 returns early and keeps the old status; with a blank token, sessionExpired is
        // left as it was.
        if (membership.code == 401) {
            if (shouldClearSession(membership.code, sentToken)) {
                setSessionExpired(true)
            }
            return
        }
        setSessionExpired(false)
        membership.data?.let {
            status.value = it
            loaded.value = true
        }
    }

    fun hasAccess(key: String, tier: String): Boolean {
        val effectiveTier = resolveTier(key, tier)
        return when (effectiveTier) {
            "register" -> true
            "VIP" -> getCurrentTier() == "VIP" || getCurrentTier() == "SVIP"
            else -> isSvip()
        }
    }

    // Lowest tier whose benefit flag is set for the key; SVIP when neither register nor VIP grants it
    fun resolveTier(key: String, fallback: String): String {
        // When no config is loaded or the key has no entry, the caller's fallback is returned
        // unchanged.
        val tiers = getConfig()?.benefits?.get(key) ?: return fallback
        return when {
            tiers["register"] == true -> "register"
            tiers["VIP"] == true -> "VIP"
            else -> "SVIP"
        }
    }

    /**
     * A configured count for the current tier wins; otherwise SVIP gets -1, VIP gets 10 and every
     * other tier gets 1.
     */
    fun getTierLimit(): Int {
        val count = config.value?.limits?.projectCount?.get(getCurrentTier())
        if (count != null) return count
        return when (getCurrentTier()) {
            "SVIP" -> -1
            "VIP" -> 10
            else -> 1
        }
    }
}

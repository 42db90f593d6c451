/*
 * The member gate the screens and features ask: it reads and writes the membership status kept by
 * MembershipManager, so both hold one state. The status comes from the server; until it has come,
 * the tier is "register", so every gate counts the user as not a member.
 */
package com.telriza.app.member

import android.content.Context
import android.widget.Toast
import com.telriza.app.luopanapi.LuopanRepository

object MemberGate {
    // Set when a request that carried a token came back 401; the shell then asks for a new login.
    var isSessionExpired: Boolean
        get() = MembershipManager.isSessionExpired()
        set(value) = MembershipManager.setSessionExpired(value)

    /** 当前等级：register / VIP / SVIP。 */
    fun level(): String = MembershipManager.getCurrentTier()

    // The gates are always in force; there is no setting that turns them off.
    fun isGateEnabled(): Boolean = true

    // The project-count checks ask isMember / isVip / hasProjectLimit before counting projects:
    // the quota applies to every tier whose limit is not unlimited, an unknown status included.
    fun isMember(): Boolean = hasProjectLimit()

    fun isVip(): Boolean = hasProjectLimit()

    // The shell keys its session-expiry check on this value.
    fun isActive(): Boolean = isSessionExpired

    // The experimental pages (流年天喜红鸾, 青囊秘笈) need SVIP.
    fun hasSubAccess(): Boolean = level() == "SVIP"

    /** 项目数上限；负数表示不限。 */
    fun projectLimit(): Int = MembershipManager.getTierLimit()

    fun hasProjectLimit(): Boolean = projectLimit() >= 0

    fun allowed(key: String, tier: String): Boolean = MembershipManager.hasAccess(key, tier)

    fun hasBenefit(key: String, level: String?): Boolean = MembershipManager.hasAccess(key, level ?: "SVIP")

    fun requiredTier(key: String, level: String?): String = MembershipManager.resolveTier(key, level ?: "SVIP")

    /** 权益校验：无权限时提示所需会员等级。 */
    fun check(context: Context, key: String, level: String?): Boolean {
        if (hasBenefit(key, level)) return true
        val msg = if (requiredTier(key, level) == "VIP") "VIP 专享功能" else "SVIP 专享功能"
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        return false
    }

    fun updateStatus(status: MembershipStatus) = MembershipManager.updateStatus(status)

    fun update(status: MembershipStatus) = updateStatus(status)

    fun save(status: MembershipStatus) = updateStatus(status)

    fun record(status: MembershipStatus) = updateStatus(status)

    fun clearMembership() = MembershipManager.clear()

    fun cachedStatus(): MembershipStatus? = MembershipManager.getStatus()

    fun cachedConfig(): MembershipConfig? = MembershipManager.getConfig()

    suspend fun refresh(repo: LuopanRepository) = MembershipManager.refreshMembership(repo)

    // 401 for a request that carried a token: the login has expired.
    fun isExpired(code: Int, token: String?): Boolean = MembershipManager.shouldClearSession(code, token.orEmpty())

    // 401 for a request without a token: the user must log in first.
    fun needsLogin(code: Int, token: String?): Boolean = MembershipManager.isUnauthorizedWithoutToken(code, token.orEmpty())
}

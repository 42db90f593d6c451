/*
 * Handles the session-expired flag once, clearing it first so repeat calls do nothing; only when
 * logged in does it clear membership, show a toast, then log out and request login.
 */
package com.telriza.app.ui2

import com.telriza.app.member.MemberGate

private class SessionExpiryJob(
    private val loggedIn: Boolean,
    private val appCtx: android.content.Context,
    private val onLogout: () -> Unit,
    private val onRequestLogin: () -> Unit,
) {
    operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (MemberGate.isSessionExpired) {
            MemberGate.isSessionExpired = false
            if (loggedIn) {
                MemberGate.clearMembership()
                android.widget.Toast.makeText(appCtx, "登录已过期,请重新登录", android.widget.Toast.LENGTH_LONG).show()
                onLogout()
                onRequestLogin()
            }
        }
    }
}

/*
 * Fetches the membership status through the repository's retry wrapper, and when a status comes
 * back, stores it in Compose state and in MemberGate.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MembershipStatusCoroutine
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MemberStatus
import kotlinx.coroutines.CoroutineScope

// Reloads the member status from the repository and records it when present.
class ReloadStatusSuspend(
    private val repo: LuopanRepository,
    private val statusHolder: MutableState<MemberStatus>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The result is cast as nullable, so a null result skips both updates.
        val status = repo.callWithRetry(MembershipStatusCoroutine(repo, null)).c() as MemberStatus?
        if (status != null) {
            // The state is set before MemberGate.record, so it already holds the new status if
            // record throws.
            statusHolder.value = status
            MemberGate.record(status)
        }
    }
}

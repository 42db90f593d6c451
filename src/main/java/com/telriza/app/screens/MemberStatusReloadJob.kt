/*
 * Fetches membership status with retry and publishes any returned data to both the Compose state
 * and MembershipManager; null data leaves both unchanged.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.membershipStatus
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MembershipStatus

suspend fun reloadMembership(
    repo: LuopanRepository,
    status: MutableState<MembershipStatus?>,
) {
    repo.callWithRetry { repo.membershipStatus() }.data?.let {
        status.value = it
        MembershipManager.updateStatus(it)
    }
}

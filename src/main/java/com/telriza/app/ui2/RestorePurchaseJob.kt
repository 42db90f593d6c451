/*
 * Restores an earlier membership purchase through the repository's retry wrapper. A non-null
 * status is published to the screen state and to MemberGate, and a toast is shown either way.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MembershipRestoreCoroutine
import com.telriza.app.member.MemberGate
import com.telriza.app.member.MemberStatus

suspend fun restorePurchaseJob(
    context: Context,
    repo: LuopanRepository,
    statusDelegate: MutableState<MemberStatus?>,
) {
    val result = repo.callWithRetry(
        MembershipRestoreCoroutine(repo, null),
    )

    // A null status means nothing was restored, so both the screen state and MemberGate are left
    // unchanged.
    val status = result.c()
    if (status != null) {
        statusDelegate.value = status
        MemberGate.updateStatus(status)
        showToast(context, "已恢复购买")
    } else {
        showToast(context, "无可恢复的购买")
    }
}

/*
 * Asks the server to restore the membership. On success it stores the returned status both in the
 * screen state and in MembershipManager, then shows a toast.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.LuopanServices
import com.telriza.app.member.MembershipManager
import com.telriza.app.member.MembershipStatus
import kotlinx.coroutines.CoroutineScope

internal class RestorePurchase(private val ctx: Context, private val repo: LuopanRepository, private val status: MutableState<MembershipStatus?>) {
	suspend operator fun invoke(coroutineScope: CoroutineScope) {
		val restored = repo.call { LuopanServices.api.restoreMembership() }.data
		// If no data comes back, the status is left unchanged and the user is told there is
		// nothing to restore.
		if (restored != null) {
			status.value = restored
			MembershipManager.updateStatus(restored)
			showToast(ctx, "已恢复购买")
		} else {
			showToast(ctx, "无可恢复的购买")
		}
	}
}

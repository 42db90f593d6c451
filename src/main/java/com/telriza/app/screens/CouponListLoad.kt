/*
 * Loads the member coupon list into the given state by passing the repository and that state to
 * loadMemberList.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MCouponDto as CouponDto
import kotlinx.coroutines.CoroutineScope

internal class CouponListLoad(private val repo: LuopanRepository, private val list: MutableState<List<CouponDto>>) {
	suspend operator fun invoke(coroutineScope: CoroutineScope) { loadMemberList(repo, list) }
}

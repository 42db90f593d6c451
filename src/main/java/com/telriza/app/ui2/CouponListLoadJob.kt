/*
 * Loads the coupon list by handing the repository and the list state to loadMemberInfo.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.Coupon

suspend fun couponListLoadJob(
    repo: LuopanRepository,
    listDelegate: MutableState<List<Coupon>>,
) {
    loadMemberInfo(repo, listDelegate)
}

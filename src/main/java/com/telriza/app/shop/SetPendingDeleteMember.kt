/*
 * Click action for a member order: it writes the order into pendingDeleteMember, the member-order
 * counterpart of SetPendingDelete's mall-order state.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.member.MemberOrder

/** 删除会员订单 */
@Suppress("UnnecessaryLambdaCreation")
class SetPendingDeleteMember(private val member: MemberOrder, private val pendingDeleteMember: MutableState<MemberOrder?>) : Function0<Unit> {
    override fun invoke() { pendingDeleteMember.value = member }
}

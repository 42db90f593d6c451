/*
 * Writes a membership order, not a mall order, into pendingDeleteMember when a() runs, replacing
 * any previous value.
 */
package com.telriza.app.shop

import com.telriza.app.member.MembershipOrder
import u0.n0_2

internal class PendingDeleteMemberAction(
    private val membership: MembershipOrder,
    private val pendingDeleteMember: n0_2<MembershipOrder?>,
) : I4.a_2<Unit> {
    override fun a(): Unit {
        pendingDeleteMember.value = membership
        return Unit
    }
}

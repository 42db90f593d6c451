/*
 * Wraps a list of MembershipOrder entries, which is empty by default.
 */
package com.telriza.app.member

data class MembershipOrdersResp(val orders: List<MembershipOrder> = emptyList())

/*
 * Order status reply; status defaults to "created" and membership may be null.
 */
package com.telriza.app.member

data class MOrderStatus(val orderId: String = "", val status: String = "created", val membership: MembershipStatus? = null)

/*
 * Holds an order id; each invoke asks the repository's api to delete that membership order.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.membershipOrderDelete(id)
class MembershipOrderDeleteContinuation(
    private val repository: LuopanRepository,
    private val id: String,
) {
    suspend operator fun invoke() = repository.api.deleteMembershipOrder(id)
}

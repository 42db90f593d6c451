/*
 * Holds an order id; each invoke fetches that membership order through the repository's api.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.membershipOrderGet(id)
class MembershipOrderGetContinuation(
    private val repository: LuopanRepository,
    private val id: String,
) {
    suspend operator fun invoke() = repository.api.getMembershipOrder(id)
}

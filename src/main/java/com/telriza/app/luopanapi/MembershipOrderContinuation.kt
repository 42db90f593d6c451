/*
 * Holds a sku and channel; invoking it creates a membership order through the repository's api,
 * passing a fixed third argument.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.membershipOrder(sku, channel)
class MembershipOrderContinuation(
    private val repository: LuopanRepository,
    private val sku: String,
    private val channel: String,
) {
    suspend operator fun invoke() = repository.api.createMembershipOrder(sku, channel, "YOUR_WECHAT_APP_ID")
}
